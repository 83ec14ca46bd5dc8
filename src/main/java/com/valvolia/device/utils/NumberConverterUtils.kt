package com.valvolia.device.utils

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.Charset

class NumberConverterUtils {
    companion object {
        fun byteArrayToUIntArray(
            byteArray: ByteArray,
            order: ByteOrder = ByteOrder.LITTLE_ENDIAN // 默认小端序
        ): UIntArray {
            val buffer = ByteBuffer.wrap(byteArray).order(order)
            return (0 until byteArray.size / 4).map {
                buffer.int.toUInt() // 返回无符号整数
            }.toUIntArray()
        }

        /**
         * 将 UByteArray 转换为 UInt 数组，若字节数组长度不是4字节的倍数，返回空的 UIntArray
         * @param uBytes 输入的 UByteArray
         * @param littleEndian 是否使用小端序，默认 true
         * @return UIntArray 或空的 UIntArray（如果输入长度不符合要求）
         */
        fun uByteArrayToUIntArray(uBytes: UByteArray, littleEndian: Boolean = true): UIntArray {
            val length = uBytes.size
            if (length % 4 != 0) return UIntArray(0)

            return UIntArray(length / 4) { i ->
                val offset = i * 4
                // 将UByte转换为UInt进行移位操作，避免负数问题
                val b0 = uBytes[offset].toUInt()  // UByte -> UInt
                val b1 = uBytes[offset + 1].toUInt()
                val b2 = uBytes[offset + 2].toUInt()
                val b3 = uBytes[offset + 3].toUInt()

                if (littleEndian) {
                    (b3 shl 24) or (b2 shl 16) or (b1 shl 8) or b0
                } else {
                    (b0 shl 24) or (b1 shl 16) or (b2 shl 8) or b3
                }
            }
        }

        /**
         * 将恰好4字节的 UByteArray 转换为 UInt，支持大端/小端
         * @param bytes 输入的 4 字节 UByteArray
         * @param littleEndian 是否使用小端序，默认 true
         * @return UInt 整数表示
         */
        fun uByteArrayToUInt(bytes: UByteArray, littleEndian: Boolean = true): UInt {
            require(bytes.size == 4) { "UByteArray must have exactly 4 bytes" }

            return if (littleEndian) {
                (bytes[3].toUInt() shl 24) or
                        (bytes[2].toUInt() shl 16) or
                        (bytes[1].toUInt() shl 8) or
                        bytes[0].toUInt()
            } else {
                (bytes[0].toUInt() shl 24) or
                        (bytes[1].toUInt() shl 16) or
                        (bytes[2].toUInt() shl 8) or
                        bytes[3].toUInt()
            }
        }

        fun byteArrayToUShortArray(bytes: ByteArray, bigEndian: Boolean = true): UShortArray {
            val shorts = UShortArray(bytes.size / 2)
            // 奇数长度时忽略末尾多出的单个字节
            for (i in 0 until bytes.size - 1 step 2) {
                shorts[i / 2] = if (bigEndian) {
                    ((bytes[i].toInt() and 0xFF shl 8) or
                            (bytes[i + 1].toInt() and 0xFF)).toUShort()
                } else {
                    ((bytes[i + 1].toInt() and 0xFF shl 8) or
                            (bytes[i].toInt() and 0xFF)).toUShort()
                }
            }
            return shorts
        }

        fun extractBitsFromUShort(value: UShort, startIndex: Int, endIndex: Int): UInt {
            // 确保 a 和 b 在有效范围内（0-15），且 a <= b
            require(startIndex in 0..15 && endIndex in 0..15 && startIndex <= endIndex) {
                "Bit positions must be in 0..15 and a <= b"
            }

            // 计算需要提取的位数
            val bitLength = endIndex - startIndex + 1

            // 创建掩码，例如 bitLength=2 时，掩码为 0b11 (3)
            val mask = ((1 shl bitLength) - 1).toUInt()

            // 提取 short 中指定的位段
            // 将 UShort 转为 UInt，然后右移 startIndex 位，最后与掩码进行与运算
            return (value.toUInt() shr startIndex) and mask
        }

        fun getBitFromUShort(value: UShort, bitIndex: Int): UInt {
            require(bitIndex in 0..15) { "Bit index must be between 0 and 15" }
            return (value.toUInt() shr bitIndex) and 1u
        }

        /**
         * 将整数 c 的最低 (b-a+1) 位写入到 ushort 的第 a 到 b 位，从低到高（最低位为0）。
         * 其他位保持不变。
         *
         * @param value ushort 输入值
         * @param a 起始位（包含，0-15）
         * @param b 结束位（包含，0-15，且 a <= b）
         * @param c 要写入的整数（必须能容纳在 (b-a+1) 位内）
         * @return 修改后的 ushort 值
         */
        fun setBitsInUShort(value: UShort, a: Int, b: Int, c: Int, littleEndian: Boolean = true): UShort {
            require(a in 0..15 && b in 0..15) { "Bit indices must be in 0..15" }
            require(a <= b) { "a must be <= b" }
            val width = b - a + 1
            require(c ushr width == 0) { "Value c does not fit in the specified bit range" }

            // 将逻辑位索引 a 和 b 映射到物理位索引
            val physicalA = if (littleEndian) a else 15 - b
            val physicalB = if (littleEndian) b else 15 - a

            // 计算在新字节序下要修改的位范围
            val lowIndex = minOf(physicalA, physicalB)
            val highIndex = maxOf(physicalA, physicalB)
            val rangeWidth = highIndex - lowIndex + 1

            val mask = (1 shl rangeWidth) - 1 shl lowIndex
            val shiftedC = c shl lowIndex            // 将 c 对齐到新字节序的范围

            return ((value.toInt() and 0xFFFF and mask.inv()) or (shiftedC and mask)).toUShort()
        }

        /**
         * 设置/清除 UShort 中的单个 bit
         * 根据 littleEndian 决定 bitIndex 的含义：
         * - 小端序：bitIndex 0 对应最低位（LSB，位0），bitIndex 15 对应最高位
         * - 大端序：bitIndex 0 对应最高位（MSB，位15），bitIndex 15 对应最低位
         * @param source 原始 UShort 值
         * @param bitIndex 要操作的 bit 位置（0~15），根据 littleEndian 映射
         * @param value true 表示置 1，false 表示置 0
         * @param littleEndian 是否使用小端序来解释 bitIndex，默认 true
         * @return 修改后的 UShort 值
         */
        fun setBitInUShort(source: UShort, bitIndex: Int, value: Boolean, littleEndian: Boolean = true): UShort {
            require(bitIndex in 0..15) { "" }
            val bitPosition = if (littleEndian) bitIndex else (15 - bitIndex)
            val mask = 1 shl bitPosition
            return if (value) {
                (source.toInt() and 0xFFFF) or mask
            } else {
                (source.toInt() and 0xFFFF) and mask.inv()
            }.toUShort()
        }

        fun uShortArrayToByteArray(data: UShortArray, bigEndian: Boolean = false): ByteArray {
            val buffer = ByteArray(data.size * 2)
            for (i in data.indices) {
                val us = data[i].toInt() and 0xFFFF
                val idx = i * 2
                if (bigEndian) {
                    buffer[idx] = ((us shr 8) and 0xFF).toByte()
                    buffer[idx + 1] = (us and 0xFF).toByte()
                } else {
                    buffer[idx] = (us and 0xFF).toByte()
                    buffer[idx + 1] = ((us shr 8) and 0xFF).toByte()
                }
            }
            return buffer
        }

        fun uIntArrayToByteArray(data: UIntArray, bigEndian: Boolean = false): ByteArray {
            val buffer = ByteArray(data.size * 4)
            for (i in data.indices) {
                val ui = data[i]
                val idx = i * 4
                if (bigEndian) {
                    buffer[idx] = ((ui shr 24) and 0xFFu).toByte()
                    buffer[idx + 1] = ((ui shr 16) and 0xFFu).toByte()
                    buffer[idx + 2] = ((ui shr 8) and 0xFFu).toByte()
                    buffer[idx + 3] = (ui and 0xFFu).toByte()
                } else {
                    buffer[idx] = (ui and 0xFFu).toByte()
                    buffer[idx + 1] = ((ui shr 8) and 0xFFu).toByte()
                    buffer[idx + 2] = ((ui shr 16) and 0xFFu).toByte()
                    buffer[idx + 3] = ((ui shr 24) and 0xFFu).toByte()
                }
            }
            return buffer
        }

        /**
         * 将 [value] 的最低 (endBit-startBit+1) 位写入到 [original] 的指定位范围内。
         * @param littleEndian 是否使用小端字节序 (bit 从最高字节开始，即位 0-7 属于原数据的高8位)
         */
        fun setBitRange(
            original: UInt,
            startBit: Int,
            endBit: Int,
            value: Int,
            littleEndian: Boolean = false
        ): UInt {
            require(startBit in 0..31 && endBit in 0..31 && startBit <= endBit) {
                "Bit range must be within 0..31 and startBit <= endBit"
            }
            val bitCount = endBit - startBit + 1
            require(value ushr bitCount == 0) {
                "Value $value does not fit in $bitCount bits"
            }

            // 将原始位号映射到实际物理位
            fun mapBit(bitIndex: Int): Int = if (littleEndian) {
                // 小端：字节内位号不变，但字节顺序反转
                // bit 0-7 为最高字节（原数据的高8位），bit 24-31 为最低字节
                // 映射公式：byteIndex = bitIndex / 8 → real byte = 3 - byteIndex
                // 新位号 = 字节内位号 + (3 - byteIndex) * 8
                (3 - bitIndex / 8) * 8 + bitIndex % 8
            } else {
                // 大端：直接使用原位号
                bitIndex
            }

            // 逐位映射并创建掩码（小端时跨字节的位段在物理上不连续，不能只映射两端）
            var mask = 0u
            var shiftedFn = 0u                             // 将 value 的各位放到各自的物理位
            for (bit in startBit..endBit) {
                mask = mask or (1u shl mapBit(bit))
                shiftedFn = shiftedFn or (((value.toUInt() shr (bit - startBit)) and 1u) shl mapBit(bit))
            }
            val clearedFn = original and mask.inv()        // 清除目标位段
            return clearedFn or shiftedFn                  // 填入
        }

        /**
         * 设置 32 位整数中单个位的函数，支持字节序。
         * @param value 原始 32 位整数
         * @param bitIndex 原始位位置（0~31）
         * @param bitValue 要设置的值（0 或 1）
         * @param littleEndian 是否使用小端字节序（高字节在前）
         * @return 修改后的 32 位整数
         */
        fun setBitWithEndian(
            value: UInt,
            bitIndex: Int,
            bitValue: Int,
            littleEndian: Boolean = false
        ): UInt {
            require(bitIndex in 0..31) { "Bit index must be in 0..31" }
            require(bitValue == 0 || bitValue == 1) { "bitValue must be 0 or 1" }
            val index =
                if (littleEndian) { // 映射到实际的位位置：反转字节顺序，但保留原字节内的位位置
                    bitIndex % 8 + (3 - bitIndex / 8) * 8
                } else { // 直接使用原始位位置
                    bitIndex
                }

            return if (bitValue == 1) { // 设置为 1：使用 OR 操作
                value or (1 shl index).toUInt()
            } else { // 设置为 0：使用 AND 操作与取反的掩码
                value and (1 shl index).toUInt().inv()
            }
        }


        fun byteArrayToString(byteArray: ByteArray): String {
            val filteredBytes = byteArray.filter { it != 0.toByte() }.toByteArray()
            return if (filteredBytes.isEmpty()) {
                ""
            } else {
                String(filteredBytes, Charset.forName("UTF-8"))
            }
        }

        fun addressToUByteArray(ip: String): UByteArray {
            return ip.split(".").map { it.toUByte() }.toUByteArray()
        }

        fun isValidIPv4(ip: String): Boolean {
            val regex =
                Regex("((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)")
            return regex.matches(ip)
        }

        fun switchEndian(value: UInt): UInt {
            val b0 = (value and 0xFFu) shl 24   // 最低字节左移到最高
            val b1 = (value and 0xFF00u) shl 8  // 次低字节左移到次高
            val b2 = (value and 0xFF0000u) shr 8 // 次高字节右移到次低（无符号右移）
            val b3 = (value and 0xFF000000u) shr 24 // 最高字节右移到最低（无符号）
            return b0 or b1 or b2 or b3
        }

        /**
         * 将字符串转换为固定长度的 ByteArray。
         * - 如果字符串字节长度不足 [length]，用 0 (Null) 字节填充末尾。
         * - 如果字符串字节长度超过 [length]，则截断。
         * @param input 要转换的字符串
         * @param length 目标 ByteArray 的固定长度
         * @return 固定长度的 ByteArray
         */
        fun stringToFixedLengthByteArray(input: String, length: Int): ByteArray {
            if (length <= 0) return ByteArray(0)
            val inputBytes = input.toByteArray(Charsets.UTF_8)
            return ByteArray(length) { index ->
                if (index < inputBytes.size) inputBytes[index] else 0
            }
        }


        fun getBit(value: UByte, n: Int): Int {
            val unsignedValue = value.toInt() and 0xFF
            return (unsignedValue shr n) and 0x1
        }
    }
}
