/*
 * Checks the WiTalk9BaseSetAttrsUtils encoders against the decoder
 * WiTalk9BaseAttrId.wiTalk9BaseDeviceAttribute. Each test builds a block for one setting, feeds it
 * back as the block the Base would return, and reads the decoded field off the bean. The bean is
 * first filled from zeroed blocks 1, 2 and 3, so each setter has a cached block to patch and every
 * untouched field reads 0. The last test checks the byte-swapped mode of
 * NumberConverterUtils.setBitRange on its own.
 */
package com.valvolia.device

import android.app.Application
import com.valvolia.device.bean.WiTalk9BaseCompactAttributesBean
import com.valvolia.device.utils.NumberConverterUtils
import com.valvolia.device.utils.WiTalk9BaseSetAttrsType
import com.valvolia.device.utils.WiTalk9BaseSetAttrsUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J3 rules: a set patches the cached attribute block, and the block the Base sends back decodes to the value set.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WiTalk9BaseAttrRulesTest {
    /**
     * The block sizes are 20, 36 and 28 bytes for blocks 1, 2 and 3.
     */
    private fun base() = WiTalk9BaseCompactAttributesBean().apply {
        WiTalk9BaseAttrId.wiTalk9BaseDeviceAttribute(1, this, ByteArray(20))
        WiTalk9BaseAttrId.wiTalk9BaseDeviceAttribute(2, this, ByteArray(36))
        WiTalk9BaseAttrId.wiTalk9BaseDeviceAttribute(3, this, ByteArray(28))
    }

    @Test
    fun webIpPacksIntoBlockTwo() {
        val bean = base()
        val ip = NumberConverterUtils.uByteArrayToUInt(NumberConverterUtils.addressToUByteArray("192.168.1.10"))
        val block = WiTalk9BaseSetAttrsUtils.getSetSingleUIntAttrData(bean, WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_WEB_IP, ip.toLong())
        // The set message id names the block the result belongs to, here 2, so the result is
        // decoded as block 2.
        assertEquals(2, WiTalk9BaseSetAttrsUtils.getSetMsgId(WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_WEB_IP))
        WiTalk9BaseAttrId.wiTalk9BaseDeviceAttribute(2, bean, block)
        assertEquals("192.168.1.10", bean.mWebControlIp)
    }

    @Test
    fun deleteStateAndSlotMaskShareWordOne() {
        val bean = base()
        val block = WiTalk9BaseSetAttrsUtils.getSetDoubleAttrsBitData(
            bean, WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_DELETE_EARPHONE_STATE, 1, 0b1001)
        WiTalk9BaseAttrId.wiTalk9BaseDeviceAttribute(2, bean, block)
        assertEquals(1u, bean.mDeleteEarphoneState)
        assertEquals(0b1001u, bean.mSixteenEarphoneIsSelectedDelete)
        // Pair state is decoded from the same block but was not set, so it keeps the 0 from the
        // zeroed base.
        assertEquals(0u, bean.mPairEarphoneState)
    }

    @Test
    fun languageSitsInBitsEightToTen() {
        val bean = base()
        val block = WiTalk9BaseSetAttrsUtils.getSetSingleBitAttrData(
            bean, WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_MAIN_DEVICE_LANGUAGE, 2)
        // Reading the first two bytes little-endian gives 2 shl 8 = 0x0200, so byte 0 is 0, byte 1
        // is 2, and the language starts at bit 8.
        assertEquals(2 shl 8, block[0].toInt() and 0xff or (block[1].toInt() and 0xff shl 8))
        WiTalk9BaseAttrId.wiTalk9BaseDeviceAttribute(1, bean, block)
        assertEquals(2u, bean.mLanguageId)
    }

    /**
     * Bytes 0 and 3 lie outside bits 8-23 and keep their 0xFF.
     */
    @Test
    fun littleEndianSixteenBitFieldLandsInItsSwappedBytes() {
        // bits 8-23 of the byte-swapped word: the field's low byte goes to byte 2, its high byte to byte 1
        assertEquals(0xFF3412FFu, NumberConverterUtils.setBitRange(0xFFFFFFFFu, 8, 23, 0x1234, true))
    }
}
