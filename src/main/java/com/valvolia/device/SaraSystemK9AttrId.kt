/*
 * Copies one attribute value, identified by a numeric ID, into the matching field of a K9
 * transmitter or receiver device object. combineSaraSystemK9Attrs dispatches on the ID in a single
 * when: TX IDs cast the device to SaraSystemK9TxDevice, while RX IDs and the handled ALL IDs cast
 * it to SaraSystemK9RxDevice. Most branches keep only the first byte as an Int. The date, time,
 * time-code, file-mapping, sound-wave, color, TX info, UB-code-for-all and frame-rate-for-all IDs
 * store the whole byte array. The constants below define the IDs, and the method ignores those
 * without a branch.
 */
package com.valvolia.device

import com.valvolia.device.bean.CFDLinkDevice
import com.valvolia.device.bean.SaraSystemK9RxDevice
import com.valvolia.device.bean.SaraSystemK9TxDevice

object SaraSystemK9AttrId {
    /**
     * Preconditions: the device must be the Tx or Rx type that the ID's branch expects, or the
     * cast throws ClassCastException, and values must hold at least one byte for single-value IDs,
     * or values[0] throws. Byte.toInt sign-extends, so 0x50 gives 80 but 0xFF gives -1 and 0x80
     * gives -128. Example: attrId 0x1E (K9_TX_BATTERY) with values [0x50] sets the Tx device's
     * battery to 80.
     */
    fun combineSaraSystemK9Attrs(
        attrId: Int,
        cfdLinkDevice: CFDLinkDevice,
        values: ByteArray
    ) {
        // There is no else branch, so an ID with no case, such as K9_RX_MAC (0x05) or
        // K9_ALL_UPDATE (0x42), leaves the device unchanged without error. All case constants are
        // distinct, so branch order does not change which branch runs.
        when (attrId) {
            K9_TX_RF_POWER -> {
                (cfdLinkDevice as SaraSystemK9TxDevice).rfPower = values[0].toInt()
            }

            // TX and RX battery use different IDs (0x1E and 0x01) and different target classes, so
            // the same byte lands in a different object type depending on the ID.
            K9_TX_BATTERY -> {
                (cfdLinkDevice as SaraSystemK9TxDevice).battery = values[0].toInt()
            }
            K9_TX_CHARGE -> {
                (cfdLinkDevice as SaraSystemK9TxDevice).charge = values[0].toInt()
            }

            K9_TX_FREQUENCY -> {
                (cfdLinkDevice as SaraSystemK9TxDevice).frequency = values[0].toInt()
            }

            K9_TX_BATTERY_TYPE -> {
                (cfdLinkDevice as SaraSystemK9TxDevice).batteryType = values[0].toInt()
            }

            // RX branches cast to SaraSystemK9RxDevice, so a Tx device passed with an RX ID such
            // as 0x01 throws ClassCastException.
            K9_RX_BATTERY -> {
                (cfdLinkDevice as SaraSystemK9RxDevice).battery = values[0].toInt()
            }

            K9_RX_CHARGE -> {
                (cfdLinkDevice as SaraSystemK9RxDevice).charge = values[0].toInt()
            }

            K9_RX_BATTERY_TYPE -> {
                (cfdLinkDevice as SaraSystemK9RxDevice).batteryType = values[0].toInt()
            }

            K9_RX_TX1_FREQUENCY -> {
                (cfdLinkDevice as SaraSystemK9RxDevice).tx1Frequency = values[0].toInt()
            }

            K9_RX_TX2_FREQUENCY -> {
                (cfdLinkDevice as SaraSystemK9RxDevice).tx2Frequency = values[0].toInt()
            }

            K9_RX_CHANNEL_1_OUT_MODEL -> {
                (cfdLinkDevice as SaraSystemK9RxDevice).channel1OutModel = values[0].toInt()
            }

            K9_RX_CHANNEL_1_GAIN -> {
                (cfdLinkDevice as SaraSystemK9RxDevice).channel1Gain = values[0].toInt()
            }

            K9_RX_CHANNEL_2_SWITCH -> {
                (cfdLinkDevice as SaraSystemK9RxDevice).channel2Switch = values[0].toInt()
            }

            K9_RX_CHANNEL_2_OUT_MODEL -> {
                (cfdLinkDevice as SaraSystemK9RxDevice).channel2OutModel = values[0].toInt()
            }

            K9_RX_CHANNEL_2_GAIN -> {
                (cfdLinkDevice as SaraSystemK9RxDevice).channel2Gain = values[0].toInt()
            }

            K9_RX_CHANNEL_2_LISTENER_VOL -> {
                (cfdLinkDevice as SaraSystemK9RxDevice).channel2ListenerVol = values[0].toInt()
            }

            K9_TX_GAIN -> {
                (cfdLinkDevice as SaraSystemK9TxDevice).gain = values[0].toInt()
            }

            K9_TX_SLEEP -> {
                (cfdLinkDevice as SaraSystemK9TxDevice).sleep = values[0].toInt()
            }

            K9_TX_MUTE -> {
                (cfdLinkDevice as SaraSystemK9TxDevice).mute = values[0].toInt()
            }

            // Sleep has separate IDs for RX (0x07) and TX (0x27), each mapped to the sleep field
            // of its own class.
            K9_RX_SLEEP -> {
                (cfdLinkDevice as SaraSystemK9RxDevice).sleep = values[0].toInt()
            }
            K9_TX_REALTIME_VOL->{
                (cfdLinkDevice as SaraSystemK9TxDevice).realTimeVol = values[0].toInt()
            }
            K9_TX_TIME_CODE_TYPE->{
                (cfdLinkDevice as SaraSystemK9TxDevice).timeCodeType = values[0].toInt()
            }
            K9_TX_LISTENER_VOL->{
                (cfdLinkDevice as SaraSystemK9TxDevice).listenerVol = values[0].toInt()
            }
            K9_TX_LOW_CUT->{
                (cfdLinkDevice as SaraSystemK9TxDevice).lowCut = values[0].toInt()
            }
            K9_RX_STANDBY_TIME->{
                (cfdLinkDevice as SaraSystemK9RxDevice).standbyTime = values[0].toInt()
            }
            K9_TX_STANDBY_TIME->{
                (cfdLinkDevice as SaraSystemK9TxDevice).standbyTime = values[0].toInt()
            }
            K9_TX_RECORD_MODEL->{
                (cfdLinkDevice as SaraSystemK9TxDevice).recordModel = values[0].toInt()
            }
            K9_TX_RECORD_STATE->{
                (cfdLinkDevice as SaraSystemK9TxDevice).recordState = values[0].toInt()
            }
            K9_TX_MEMORY_REMAIN->{
                (cfdLinkDevice as SaraSystemK9TxDevice).memoryRemain = values[0].toInt()
            }
            K9_TX_INPUT_MODEL->{
                (cfdLinkDevice as SaraSystemK9TxDevice).inputModel = values[0].toInt()
            }
            K9_RX_DEVICE_LANGUAGE->{
                (cfdLinkDevice as SaraSystemK9RxDevice).deviceLanguage = values[0].toInt()
            }
            K9_TX_DEVICE_LANGUAGE->{
                (cfdLinkDevice as SaraSystemK9TxDevice).deviceLanguage = values[0].toInt()
            }
            // Assigns the array reference itself, not a copy, so later writes into the caller's
            // values array are seen through deviceDate; the same holds for every branch that
            // stores values whole.
            K9_TX_DEVICE_DATE->{
                (cfdLinkDevice as SaraSystemK9TxDevice).deviceDate = values
            }
            K9_TX_DEVICE_TIME->{
                (cfdLinkDevice as SaraSystemK9TxDevice).deviceTime = values
            }
            K9_TX_SYNC_TIME_CODE->{
                (cfdLinkDevice as SaraSystemK9TxDevice).syncTimeCode = values[0].toInt()
            }
            K9_TX_RESET_TIME_CODE->{
                (cfdLinkDevice as SaraSystemK9TxDevice).resetTimeCode = values[0].toInt()
            }
            // K9_TX_TIME_CODE (0x22) is declared first in the constant list, ahead of the RX IDs,
            // but it is handled like the other whole-array TX IDs.
            K9_TX_TIME_CODE->{
                (cfdLinkDevice as SaraSystemK9TxDevice).timeCode = values
            }
            K9_TX_UB_CODE_FORMAT->{
                (cfdLinkDevice as SaraSystemK9TxDevice).ubCodeFormat = values[0].toInt()
            }
            K9_TX_UB_CODE->{
                (cfdLinkDevice as SaraSystemK9TxDevice).ubCode = values[0].toInt()
            }
            K9_TX_MAIN_TIME_CODE->{
                (cfdLinkDevice as SaraSystemK9TxDevice).mainTimeCode = values
            }
            K9_TX_FILE_DELETE->{
                (cfdLinkDevice as SaraSystemK9TxDevice).fileDelete = values[0].toInt()
            }
            K9_TX_FILE_MAPPING->{
                (cfdLinkDevice as SaraSystemK9TxDevice).fileMapping = values
            }
            K9_TX_FRAME_RATE->{
                (cfdLinkDevice as SaraSystemK9TxDevice).frameRate = values[0].toInt()
            }
            // Update progress has separate TX (0x2B) and RX (0x12) IDs, and each keeps only the
            // first byte.
            K9_TX_UPDATE_PROGRESS->{
                (cfdLinkDevice as SaraSystemK9TxDevice).updateProgress = values[0].toInt()
            }
            K9_RX_UPDATE_PROGRESS->{
                (cfdLinkDevice as SaraSystemK9RxDevice).updateProgress = values[0].toInt()
            }
            K9_RX_SOUND_WAVES->{
                (cfdLinkDevice as SaraSystemK9RxDevice).soundWaves = values
            }
            K9_RX_TX_COLOR->{
                (cfdLinkDevice as SaraSystemK9RxDevice).txColor = values
            }
            K9_RX_TX1_INFO->{
                (cfdLinkDevice as SaraSystemK9RxDevice).tx1Info = values
            }
            K9_RX_TX2_INFO->{
                (cfdLinkDevice as SaraSystemK9RxDevice).tx2Info = values
            }
            // The ALL IDs handled here (0x41, 0x4B, 0x4C) all cast to SaraSystemK9RxDevice, so
            // they must come with a receiver object.
            K9_ALL_SYNC_ATTRS->{
                (cfdLinkDevice as SaraSystemK9RxDevice).allSyncState = values[0].toInt()
            }
            // Stores the whole array, unlike K9_ALL_SYNC_ATTRS above, which keeps one byte.
            K9_SET_ALL_UB_CODE->{
                (cfdLinkDevice as SaraSystemK9RxDevice).allUbCode = values
            }
            K9_SET_ALL_FRAME_RATE->{
                (cfdLinkDevice as SaraSystemK9RxDevice).allFrameRate = values
            }
        }
    }

    /**
     * 5.0 发射机,接收机通用属性
     */
    const val K9_TX_TIME_CODE = 0x22
    /**
     * Receiver IDs run contiguously from 0x01 to 0x16.
     */
    const val K9_RX_BATTERY = 0x01
    const val K9_RX_CHARGE = 0x02
    const val K9_RX_TX1_FREQUENCY = 0x03
    const val K9_RX_TX2_FREQUENCY = 0x04
    /**
     * MAC (0x05), device name (0x06) and firmware version (0x0F) have no branch in
     * combineSaraSystemK9Attrs, so it does not store values for them.
     */
    const val K9_RX_MAC = 0x05
    const val K9_RX_DEVICE_NAME = 0x06
    const val K9_RX_SLEEP = 0x07
    const val K9_RX_CHANNEL_1_OUT_MODEL = 0x08
    const val K9_RX_CHANNEL_1_GAIN = 0x09
    const val K9_RX_CHANNEL_2_SWITCH = 0x0A
    const val K9_RX_CHANNEL_2_OUT_MODEL = 0x0B
    const val K9_RX_CHANNEL_2_GAIN = 0x0C
    const val K9_RX_CHANNEL_2_LISTENER_VOL = 0x0D
    const val K9_RX_BATTERY_TYPE = 0x0E
    const val K9_RX_FIRMWARE_VERSION = 0x0F
    const val K9_RX_STANDBY_TIME = 0x10
    const val K9_RX_DEVICE_LANGUAGE = 0x11
    const val K9_RX_UPDATE_PROGRESS = 0x12
    const val K9_RX_SOUND_WAVES = 0x13
    const val K9_RX_TX_COLOR = 0x14
    const val K9_RX_TX1_INFO = 0x15
    const val K9_RX_TX2_INFO = 0x16
    /**
     * Transmitter IDs start at 0x1E; 0x20 and 0x32 are not assigned here, and 0x22 is the
     * time-code ID declared above.
     */
    const val K9_TX_BATTERY = 0x1E
    const val K9_TX_CHARGE = 0x1F
    const val K9_TX_FREQUENCY = 0x21
    /**
     * K9_TX_DEVICE_NAME, K9_TX_MAC and K9_TX_FIRMWARE_VERSION likewise have no branch, and the
     * method ignores them.
     */
    const val K9_TX_DEVICE_NAME = 0x23
    const val K9_TX_MAC = 0x24
    const val K9_TX_MUTE = 0x25
    const val K9_TX_GAIN = 0x26
    const val K9_TX_SLEEP = 0x27
    const val K9_TX_FIRMWARE_VERSION = 0x28
    const val K9_TX_REALTIME_VOL = 0x29
    const val K9_TX_RECORD_STATE = 0x2A
    const val K9_TX_UPDATE_PROGRESS = 0x2B
    const val K9_TX_DEVICE_DATE = 0x2C
    const val K9_TX_DEVICE_TIME = 0x2D
    const val K9_TX_DEVICE_LANGUAGE = 0x2E
    const val K9_TX_STANDBY_TIME = 0x2F
    const val K9_TX_LISTENER_VOL = 0x30
    const val K9_TX_LOW_CUT = 0x31
    const val K9_TX_INPUT_MODEL = 0x33
    const val K9_TX_RECORD_MODEL = 0x34
    const val K9_TX_MEMORY_REMAIN = 0x35
    const val K9_TX_RF_POWER = 0x36
    const val K9_TX_BATTERY_TYPE = 0x37
    const val K9_TX_FILE_MAPPING = 0x38
    const val K9_TX_FILE_DELETE = 0x39
    const val K9_TX_MAIN_TIME_CODE = 0x3A
    const val K9_TX_FRAME_RATE = 0x3B
    const val K9_TX_RESET_TIME_CODE = 0x3C
    const val K9_TX_SYNC_TIME_CODE = 0x3D
    const val K9_TX_UB_CODE_FORMAT = 0x3E
    const val K9_TX_UB_CODE = 0x3F
    /**
     * 0x40 is the highest per-device TX ID; the ALL IDs continue from 0x41.
     */
    const val K9_TX_TIME_CODE_TYPE = 0x40

    /**
     * 8.0 接收机读写属性
     *
     */
    const val K9_ALL_SYNC_ATTRS = 0x41// 同步属性
    /**
     * Of 0x41 to 0x4C, only K9_ALL_SYNC_ATTRS, K9_SET_ALL_UB_CODE and K9_SET_ALL_FRAME_RATE have a
     * branch; combineSaraSystemK9Attrs ignores 0x42 to 0x4A.
     */
    const val K9_ALL_UPDATE = 0x42
    const val K9_ALL_SLEEP = 0x43
    const val K9_ALL_WAKEUP = 0x44
    const val K9_ALL_SHUTDOWN = 0x45
    const val K9_AUTO_SWEEP = 0x46//是否默认自动搜索麦克风
    const val K9_REMOTE_ALL_RECORD = 0x47//是由直接由Tx的ON&OFF来控制还是由Rx来远程控制
    const val K9_RECORD_BIT_DEPTH = 0x48
    const val K9_SET_ALL_TX_TIME = 0x49
    const val K9_ALL_TX_RECORD = 0x4A
    const val K9_SET_ALL_UB_CODE = 0x4B
    const val K9_SET_ALL_FRAME_RATE = 0x4C
}
