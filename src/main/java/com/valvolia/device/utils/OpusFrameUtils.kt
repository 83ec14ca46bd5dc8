package com.valvolia.device.utils

object OpusFrameUtils {
    /**
     * 从输入的ByteArray数据流中提取Opus帧，并保留未处理的剩余数据
     *
     * @param buffer 累积缓冲区 (可变列表)
     * @param data 新输入的ByteArray数据
     * @param frameSize Opus帧大小（固定长度）
     * @param header Opus帧头标识（为空时不校验帧头）
     * @return 从数据中提取的完整Opus帧列表
     */
    fun extractFrames(
        buffer: MutableList<Byte>,
        data: ByteArray,
        frameSize: Int = 40,
        header: ByteArray = byteArrayOf()
    ): List<ByteArray> {
        val frames = mutableListOf<ByteArray>()

        // 将新数据追加到缓冲区
        buffer.addAll(data.toList())

        // 循环提取完整的Opus帧
        while (buffer.size - frameSize >= 0) {
            if (header.isEmpty() || (buffer[0] == header[0] && buffer[1] == header[1])) {
                // 提取第一个完整帧
                val frame = buffer.subList(0, frameSize).toByteArray()
                frames.add(frame)

                // 移除已提取的帧数据
                repeat(frameSize) {
                    buffer.removeAt(0)
                }
            } else buffer.removeAt(0)
        }

        return frames
    }
}
