/*
 * Lets the user pick one frequency band for the selected receivers and transmitters, then either
 * opens the frequency scan screen or packs and sends a set-country-frequency BLE message to each
 * of those devices. The launch bundle supplies the chosen MAC list and a mode flag, and initData
 * sorts the matching devices into receiver and transmitter lists while recording every frequency
 * already in use. FrequencySelector draws the band grid; on confirm, doActivateDevice assigns
 * default frequencies from the chosen range and sendFrequencyList queues the built messages.
 * Acknowledgements come back through onBleDataReceive, which clears the loading state and then
 * shows the scan tip dialog or finishes the screen.
 */
package com.valvolia.systemk9.ui.activity

import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.valvolia.cfdevice.bean.BleMessage
import com.valvolia.cfdevice.listener.BleMessageReceiver
import com.valvolia.cfdevice.manager.BleConnectManager
import com.valvolia.cfdevice.manager.BleMessageManager2
import com.valvolia.storagedb.config.SystemSetting
import com.valvolia.systemk9.bean.SaraSystemBaseK9Device
import com.valvolia.systemk9.bean.SysMeshRxDevice
import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.valvolia.systemk9.databinding.ActivityFilterBandsBinding
import com.valvolia.systemk9.util.DeviceGetAttrsUtils
import com.valvolia.systemk9.util.RxMeshCommand
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.util.TxMeshCommand
import com.valvolia.utilskit.util.ToastUtils
import com.valvolia.zbase.arch.BaseVMActivity
import com.mitedex.commonres.R
import com.mitedex.commonres.maths.RangeUtils
import com.mitedex.commonres.ui.view.FrequencyScanTipDialog
import com.mitedex.commonres.ui.view.base.CommonSimpleDialog
import com.mitedex.commonres.utils.CommonUtils
import com.mitedex.commonres.utils.GsonUtils
import com.mitedex.commonres.utils.MeshParserUtils
import com.mitedex.commonres.utils.SpecialCountryVersionGetDeviceBandInfoUtils
import com.mitedex.commonres.utils.logtool.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.internal.toHexString

/**
 * @Description:频段选择界面
 */
class FilterBandsActivity : BaseVMActivity(), BleMessageReceiver {

    /**
     * Layout binding created by the base class delegate; the visible screen itself is built with
     * Compose in create.
     */
    val binding: ActivityFilterBandsBinding by binding(com.valvolia.systemk9.R.layout.activity_filter_bands)
    /**
     * Created lazily on the first successful receiver acknowledgement and reused after that;
     * onDestroy dismisses it and drops the reference.
     */
    private var frequencyScanTipDialog: FrequencyScanTipDialog? = null
    /**
     * Position of the stored country code in CommonUtils.countryCodeArray, or -1 if the code is
     * absent. It is sent as the first payload byte.
     */
    private var mIndexCountry = 0
    /**
     * Second payload byte: 0xA5 when the country code is "US", otherwise 0.
     */
    private var mCutVersion = 0
    private var macList: List<String> = ArrayList()   //所有已选择设备的Mac地址
    /**
     * Filled in initData from the system device list and read by the composable, by the
     * acknowledgement handler and by the receiver frequency allocation.
     */
    val mSelectRxDeviceList: MutableList<SysMeshRxDevice> = ArrayList()   //已选的接收机设备
    private val mSelectTxDeviceList: MutableList<SysMeshTxDevice> = ArrayList() //已选的发射机设备
    /**
     * JSON text of the confirmed band entry, for example "[4,6300,6980,1]". It stays empty until
     * the user confirms, and the acknowledgement handler checks for that.
     */
    private var valueFrequencyStr: String = ""
    private var mSelectBandIndex = 0
    /**
     * Mode taken from the launch bundle: 1 sends the chosen band to the scan screen, and any other
     * value activates the devices directly.
     */
    private var mSelectedType = 0
    /**
     * All selected devices of both kinds, in the order of
     * SaraSystemK9DeviceManager.systemDeviceList; sendFrequencyList builds one message per entry
     * from it.
     */
    private val mSelectDeviceList: MutableList<SaraSystemBaseK9Device> = ArrayList()
    /**
     * Snapshot of mRxHasUsedFrequency taken at the end of initData, so each confirm can start
     * allocation from the same baseline.
     */
    private val mOriginRxHasUsedFrequency: MutableList<Int> = java.util.ArrayList()   //当前tx1和tx2被占用的频率(乘10)
    private val mRxHasUsedFrequency: MutableList<Int> = java.util.ArrayList()   //当前tx1和tx2被占用的频率(乘10)
    /**
     * Snapshot of mTxHasUsedFrequency taken in initData and restored by doActivateDevice before
     * each allocation.
     */
    private val mOriginTxHasUsedFrequency: MutableList<Int> = java.util.ArrayList()   //当前发射机被占用的频率(乘10)
    private val mTxHasUsedFrequency: MutableList<Int> = java.util.ArrayList()   //当前发射机被占用的频率(乘10)
    /**
     * Taken from whichever selected device the loop in initData reaches last; 1 and 2 switch the
     * composable to fixed band lists.
     */
    var mSpecialCountryVersion = 0

    /**
     * Without the bundle, macList stays empty and mSelectedType stays 0, so no device is selected
     * later.
     */
    override fun create(savedInstanceState: Bundle?) {
        intent?.getBundleExtra("bundle")?.apply {
            val listString = getString("EVENT_SELECTED_DEVICE_LIST")
            // The extra holds a JSON array of MAC strings, parsed through a TypeToken so Gson
            // yields List<String>.
            macList = Gson().fromJson(listString, object : com.google.gson.reflect.TypeToken<List<String>?>() {}.type)
            mSelectedType = getInt("EVENT_SELECTED_TYPE")
        }

        setContent {
            FrequencySelector()
        }
    }

    override fun startObserve() {
    }

    override fun initView() {
        // Receiving BLE messages starts here and stops in onDestroy, so acknowledgements reach
        // onBleDataReceive only while the screen exists.
        BleConnectManager.registerBleMessageReceiver(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Runs off the main thread; the fields filled here are plain properties that the
        // composable reads on its next recomposition.
        launch(Dispatchers.IO) {
            val countryCode = SystemSetting.countryCode
            mIndexCountry = CommonUtils.countryCodeArray.indexOf(countryCode)
            if (countryCode == "US") {
                mCutVersion = 0xA5
            }
            // Every list is cleared first, so a repeat call rebuilds them instead of appending
            // duplicates.
            mSelectDeviceList.clear()
            mOriginRxHasUsedFrequency.clear()
            mRxHasUsedFrequency.clear()
            mOriginTxHasUsedFrequency.clear()
            mTxHasUsedFrequency.clear()
            mSelectRxDeviceList.clear()
            mSelectTxDeviceList.clear()
            // All known devices are visited, not only the selected ones, so the used-frequency
            // lists also hold frequencies of devices outside this selection.
            SaraSystemK9DeviceManager.systemDeviceList.forEach {
                if (macList.contains(it.mac)) {
                    mSelectDeviceList.add(it)
                    if (it is SysMeshRxDevice) {
                        mSpecialCountryVersion = it.mSpecialCountryVersion
                        mSelectRxDeviceList.add(it)
                    } else if (it is SysMeshTxDevice) {
                        mSpecialCountryVersion = it.mSpecialCountryVersion
                        mSelectTxDeviceList.add(it)
                    }
                }
                if (it is SysMeshRxDevice) {
                    // Frequencies are kept as integers times ten, for example 630.5 becomes 6305,
                    // matching the integer band bounds such as 6300 and 6980. Each receiver adds
                    // two values, one per transmitter channel.
                    mRxHasUsedFrequency.add((it.tx1Frequency * 10).toInt())
                    mRxHasUsedFrequency.add((it.tx2Frequency * 10).toInt())
                } else if (it is SysMeshTxDevice) {
                    mTxHasUsedFrequency.add((it.frequency * 10).toInt())
                }
            }
            // The baselines are copied only after the loop has finished, so they contain every
            // device's frequencies.
            mOriginRxHasUsedFrequency.addAll(mRxHasUsedFrequency)
            mOriginTxHasUsedFrequency.addAll(mTxHasUsedFrequency)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        BleConnectManager.unRegisterBleMessageReceiver(this)
        if (frequencyScanTipDialog?.isShowing == true) {
            frequencyScanTipDialog?.dismiss()
        }
        frequencyScanTipDialog = null
    }

    /**
     * Handles only user acknowledgements. Bytes 0 and 1 of the array hold the command id, and for
     * a receiver acknowledgement byte 3 is read as the result, where 0 counts as success.
     */
    override fun onBleDataReceive(deviceSerial: Int, dataType: Int, serialNum: Int, array: ByteArray, originArray: ByteArray) {
        if (dataType == BleMessageManager2.BLE_ACK_USER) {
            // Messages can still arrive while the activity is closing, so they are dropped then to
            // avoid showing dialogs on a dead window.
            if (isFinishing || isDestroyed) {
                return
            }
            val commandId: Int = MeshParserUtils.bytesToInt(array[1], array[0])
            Log.d(TAG, "onBleDataReceive FilterBands commandId = ${
                commandId.toHexString()} , array = ${
                MeshParserUtils.bytesToHex(array, false)} , currThread:${Thread.currentThread().id}")
            if (commandId == RxMeshCommand.rxSetCountryFrequency ||
                commandId == TxMeshCommand.txSetCountryFrequency ||
                commandId == TxMeshCommand.XTX_SET_COUNTRY_FREQENCY
            ) {
                // Any of the three set-frequency acknowledgements ends the loading indicator
                // started in sendFrequencyList.
                dismissBaseLoadingDialog()
                // With receivers selected and a band confirmed, only a successful receiver
                // acknowledgement opens the scan tip. Transmitter acknowledgements and failed ones
                // only clear the loading state here.
                if (mSelectRxDeviceList.size > 0 && valueFrequencyStr.isNotEmpty()) {
                    if (commandId == RxMeshCommand.rxSetCountryFrequency && array[3].toInt() == 0) {//发送成功
                        showFrequencyScanTipDialog(valueFrequencyStr)
                    }
                } else {
                    // When no receiver is selected, the first matching acknowledgement shows the
                    // toast and closes the screen.
                    ToastUtils.showShort(getString(R.string.common_send_complete))
                    finish()
                }
            }
        }
    }

    @Composable
    fun FrequencySelector() {
        // The band list comes from DeviceGetAttrsUtils.frequency and starts as null, so the grid
        // is empty until a value arrives. Each entry is a list whose elements 1 and 2 are the
        // range bounds.
        var frequencies: List<Any>? = DeviceGetAttrsUtils.frequency.collectAsState(null).value
        if (mSelectedType == 1) {
            // In scan mode, special versions 1 and 2 replace the device-reported list with a fixed
            // list from SpecialCountryVersionGetDeviceBandInfoUtils.
            if (mSpecialCountryVersion == 1) {
                frequencies = SpecialCountryVersionGetDeviceBandInfoUtils.mJapanBroadcastFrequencyRangeList.map {
                    it
                }
            } else if (mSpecialCountryVersion == 2) {
                frequencies = SpecialCountryVersionGetDeviceBandInfoUtils.mJapanConsumptionFrequencyRangeList.map {
                    it
                }
            } else if (SystemSetting.countryCode == "CN") {
                //增加一个范围选择
                frequencies = frequencies?.toMutableList()?.apply {
                    // The extra CN entry has the same four-value shape as the reported ones, and
                    // getFrequencyDataList adds the matching 6300 to 6980 record to the payload.
                    add(0, arrayListOf(4, 6300, 6980, 1))
                }
            }
        } else {
            if (SystemSetting.countryCode == "CN") {
                //增加一个范围选择
                frequencies = frequencies?.toMutableList()?.apply {
                    add(0, arrayListOf(4, 6300, 6980, 1))
                }
            }
        }
        LogUtil.d("Quinn", "FrequencySelector mSelectedType = $mSelectedType mSpecialCountryVersion = $mSpecialCountryVersion frequencies = ${GsonUtils.toJson(frequencies)}")

        // Stores the grid position of the chosen entry; -1 means nothing is chosen, which keeps
        // the confirm button disabled.
        var selectedIndex by remember { mutableIntStateOf(-1) }

        // With CN and more than one receiver, the first entry is preselected until another is
        // clicked.
        if (selectedIndex == -1 && SystemSetting.countryCode == "CN" && mSelectRxDeviceList.size > 1) {
            selectedIndex = 0
        }

        // Keyed on Unit, so frequencySelectorLoad runs once when this composable enters the
        // composition, not on every recomposition.
        LaunchedEffect(Unit) {
            frequencySelectorLoad()
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(WindowInsets.systemBars.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top).asPaddingValues())
                .padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding())
                .background(color = colorResource(id = R.color.gray_20))
                .padding(start = dimensionResource(id = R.dimen.dp15), end = dimensionResource(id = R.dimen.dp15)),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {

            TitleBar { finish() }

            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(id = R.dimen.dp15))
                    .weight(1f),
            ) {
                // Each entry is looked up with indexOf to find its grid position, and the same
                // value is used both to draw the selection and to set it on click.
                items(frequencies ?: emptyList()) { frequency ->
                    val isSelected = selectedIndex == frequencies!!.indexOf(frequency)
                    Box(
                        modifier = Modifier
                            .padding(0.dp)
                            .height(dimensionResource(id = R.dimen.dp30))
                            .width(dimensionResource(id = R.dimen.dp150)),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        Image(
                            modifier = Modifier
                                .clickable {
                                    selectedIndex = frequencies!!.indexOf(frequency)
                                },
                            painter = painterResource(id = if (isSelected) R.drawable.ic_check_selected else R.drawable.ic_check_default),
                            contentDescription = null
                        )

                        Text(
                            modifier = Modifier.align(Alignment.Center),
                            text = extractFrequencies2(GsonUtils.toJson(frequency), mSpecialCountryVersion),
                            fontSize = 16.sp,
                            fontWeight = FontWeight(400),
                            color = Color.White,
                        )
                    }
                }
            }

            ConfirmButton(
                onClick = {
                    valueFrequencyStr = com.valvolia.utilskit.util.GsonUtils.toJson(frequencies!![selectedIndex])
                    mSelectBandIndex = selectedIndex
                    if (mSelectedType == 1) {
                        goToAutoScanFrequency(valueFrequencyStr)
                    } else {
                        doActivateDevice(valueFrequencyStr, selectedIndex)
                    }

                }, isEnabled = frequencies?.getOrNull(selectedIndex) != null
            )
        }
    }


    /**
     * Builds the label text from a four-value entry. For version 2 the bounds are converted with
     * japanConsumptionFrequencyIntToFloat and shown with three decimals. Otherwise four-digit
     * bounds get a dot before the last digit: "[4,6300,6980,1]" gives "630.0-698.0MHz". Bounds
     * with a different digit count are shown unchanged.
     */
    fun extractFrequencies2(frequencies: String, specialCountryVersion : Int = 0): String {
        //IntHzToMHzString
        val values = extractValues2(frequencies)
        if (values.size == 4) {
            var firstFrequency = values[1].toString()
            var secondFrequency = values[2].toString()
            if (specialCountryVersion == 2) {
                firstFrequency = String.format("%.03f",SpecialCountryVersionGetDeviceBandInfoUtils.japanConsumptionFrequencyIntToFloat(values[1]))
                secondFrequency = String.format("%.03f",SpecialCountryVersionGetDeviceBandInfoUtils.japanConsumptionFrequencyIntToFloat(values[2]))
            } else if (firstFrequency.length == 4 && !firstFrequency.contains(".")
                && secondFrequency.length == 4 && !secondFrequency.contains(".")
            ) {
                firstFrequency = firstFrequency.substring(0, 3) + "." + firstFrequency.substring(3)
                secondFrequency = secondFrequency.substring(0, 3) + "." + secondFrequency.substring(3)
            }
            return "$firstFrequency-$secondFrequency" + "MHz"
        }
        // Returned only when the parsed array does not have exactly four values.
        return "**-**MHz"
    }

    private fun extractValues(input: String): Triple<Double, Double, Double>? {
        val values = input.removeSurrounding("[", "]")
            .split(",")
            .map { it.trim().toDoubleOrNull() }

        return if (values.size == 3 && values.all { it != null }) {
            Triple(values[0]!!, values[1]!!, values[2]!!)
        } else {
            null
        }
    }

    /**
     * Strips the outer brackets and parses each comma-separated token as an Int, so a token such
     * as "6300.0" throws NumberFormatException. A list of any length other than four gives four
     * zeros, so callers then read 0 as both start and end.
     */
    private fun extractValues2(input: String): IntArray {
        val values = input.removeSurrounding("[", "]")
            .also { Log.d(TAG, "extractValues2 input =$input") }
            .split(",")
            .map { it.trim().toInt() }

        var result = intArrayOf(0,0,0,0)
        if (values.size == 4) {
            result = intArrayOf(values[0],values[1],values[2],values[3])
        }
        return result
    }

    @Composable
    fun TitleBar(onBackClick: () -> Unit) {
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(id = R.dimen.dp15))
            .height(dimensionResource(id = R.dimen.dp35))
            .background(color = colorResource(id = R.color.gray_20)),
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_back),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .clickable {
                        onBackClick.invoke()
                    }
            )
            Text(stringResource(id = R.string.common_filter_band), modifier = Modifier
                .align(Alignment.Center), color = Color.White, fontSize = 18.sp)
        }
    }

    @Composable
    fun Item() {
    }

    @Composable
    fun ConfirmButton(onClick: () -> Unit, isEnabled: Boolean) {
        Box(
            modifier = Modifier
                .padding(dimensionResource(id = R.dimen.dp45))
                .width(dimensionResource(id = R.dimen.dp200))
                .height(dimensionResource(id = R.dimen.dp42))
                .clip(RoundedCornerShape(dimensionResource(id = R.dimen.dp23)))
                .background(color = if (isEnabled) Color(0xFFFF6B00) else Color.Gray)
                .clickable(enabled = isEnabled) { onClick() },
            contentAlignment = Alignment.Center
        ) {
            Text(
                stringResource(id = R.string.common_ok),
                color = Color.White,
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
        }
    }

    fun showOnlyCanSelectAllFrequencyDialog() {
        // The dialog is shown before its text and buttons are set, and it has a single OK button;
        // OnlyCanSelectAllListener gets the dialog and this activity.
        val dialog = CommonSimpleDialog(this)
        dialog.show()
        dialog.setTitleAndContent(null, getString(R.string.only_can_select_all_frequency))
        dialog.setBtnOkBg(R.drawable.common_bg_rightbottom_orange_46)
        dialog.setBtnCancelVisible(false)
        dialog.event = OnlyCanSelectAllListener(dialog, this)
    }

    /**
     * Continue and return dialog for when the range has too few free frequencies; confirmCallback
     * is passed to FrequencyPointNotEnoughListener together with the dialog.
     */
    private fun showFrequencyPointNotEnoughDialog(confirmCallback: (() -> Unit)? = null) {
        val dialog = CommonSimpleDialog(this)
        dialog.show()
        dialog.setTitleAndContent(null, getString(R.string.tip_frequency_point_not_enough))
        dialog.setBtnOkBg(R.drawable.common_bg_rightbottom_orange_46)
        dialog.setBtnOkText(getString(R.string.common_continue))
        dialog.setCancelOkText(getString(R.string.common_return))
        dialog.event = FrequencyPointNotEnoughListener(dialog, confirmCallback, this)
    }

    @Composable
    fun Test() {
        FrequencySelector()
    }

    /**
     * 获取接收端分配给2路发射机默认的频率
     * @param startFrequency 开始频率
     * @param endFrequency 结束频率
     * @param notEnoughCallback 可用频点不足时回调
     */
    private fun getRxDefaultFrequency(startFrequency: Int, endFrequency: Int, notEnoughCallback: (() -> Unit)?) {
        // Stays true only if every receiver got both of its default frequencies from the range;
        // any fallback sets it to false.
        var clearCount = true
       for (item in mSelectRxDeviceList) {
           item.activateTx1DefaultFrequency = 0
           item.activateTx2DefaultFrequency = 0
           // Candidates for the range are requested again for each receiver because the used list
           // grows as earlier receivers are assigned.
           val frequencies = RangeUtils.getAllSafeIntsExcluding(startFrequency, endFrequency, mRxHasUsedFrequency)
           if (frequencies.size >= 2) {
               // At most two values are taken, in ascending order. Both are added to
               // mRxHasUsedFrequency so that later receivers are steered away from them.
               val frequencyList = RangeUtils.getIntListFromAnotherIntList(frequencies.toMutableList(), 2, RangeUtils.SORT_ASCENDING)
               if (frequencyList.size == 2) {
                   item.activateTx1DefaultFrequency = frequencyList[0]
                   item.activateTx2DefaultFrequency = frequencyList[1]
                   mRxHasUsedFrequency.add(frequencyList[0])
                   mRxHasUsedFrequency.add(frequencyList[1])
               }
           } else if (frequencies.size == 1) {
               item.activateTx1DefaultFrequency = frequencies[0]
               mRxHasUsedFrequency.add(frequencies[0])
           }
           // A channel still at 0 falls back to the range start for tx1 or the range end for tx2.
           // For example, if only one free value exists, tx1 gets it and tx2 gets the end bound,
           // and the shortage callback fires.
           if (item.activateTx1DefaultFrequency == 0) {
               item.activateTx1DefaultFrequency = startFrequency
               clearCount = false
           }
           if (item.activateTx2DefaultFrequency == 0) {
               item.activateTx2DefaultFrequency = endFrequency
               clearCount = false
           }
       }
        // The callback fires at most once, after the loop, and runs synchronously before this
        // method returns.
        if (!clearCount && notEnoughCallback != null) {
            notEnoughCallback.invoke()
        }
    }

    /**
     * 获取发射端分配给1路接收机默认的频率
     * @param startFrequency 开始频率
     * @param endFrequency 结束频率
     * @param notEnoughCallback 可用频点不足时回调
     */
    private fun getTxDefaultFrequency(startFrequency: Int, endFrequency: Int, notEnoughCallback: (() -> Unit)?) {
        // Same scheme as the receiver allocation, but with one frequency per transmitter and the
        // range start as the fallback.
        var clearCount = true
        for (item in mSelectTxDeviceList) {
            item.activateDefaultFrequency = 0
            // Queried per transmitter against mTxHasUsedFrequency, which grows with each
            // assignment in this loop.
            val frequencies = RangeUtils.getAllSafeIntsExcluding(startFrequency, endFrequency, mTxHasUsedFrequency)
            if (frequencies.size > 0) {
                val frequencyList = RangeUtils.getIntListFromAnotherIntList(frequencies.toMutableList(), 1, RangeUtils.SORT_ASCENDING)
                if (frequencyList.size == 1) {
                    item.activateDefaultFrequency = frequencyList[0]
                    mTxHasUsedFrequency.add(frequencyList[0])
                }
            }
            if (item.activateDefaultFrequency == 0) {
                item.activateDefaultFrequency = startFrequency
                clearCount = false
            }
        }
        if (!clearCount && notEnoughCallback != null) {
            notEnoughCallback.invoke()
        }
    }

    private fun doActivateDevice(frequencyStr: String, selectedIndex: Int) {
        // Restoring the initData baselines means a second confirm does not count the previous
        // attempt's assignments as used.
        mRxHasUsedFrequency.clear()
        mRxHasUsedFrequency.addAll(mOriginRxHasUsedFrequency)
        mTxHasUsedFrequency.clear()
        mTxHasUsedFrequency.addAll(mOriginTxHasUsedFrequency)
        // 起始频点和结束频点
        val values = extractValues2(frequencyStr)
        // Zero bounds come through when the entry did not hold four values, so both allocations
        // then run on a range from 0 to 0.
        var start = 0
        var end = 0
        if (values.size == 4) {
            start = values[1]
            end = values[2]
        }
        // 获取发射机分配给接收机的默认频点，和接收机分配给发射机的默认频点
        var isEnoughFrequency = true
        // Both allocation callbacks run synchronously, so isEnoughFrequency holds its final value
        // by the time the check below runs.
        getRxDefaultFrequency(start, end) {
            isEnoughFrequency = false
        }
        getTxDefaultFrequency(start, end) {
            isEnoughFrequency = false
        }
        if (!isEnoughFrequency) {
            // On a shortage the user decides in the dialog; the send happens only through the
            // callback passed to it.
            showFrequencyPointNotEnoughDialog {
                sendFrequencyList(frequencyStr, selectedIndex)
            }
        } else {
            sendFrequencyList(frequencyStr, selectedIndex)
        }
    }

    private fun sendFrequencyList(frequencyStr: String, selectedIndex: Int) {
        LogUtil.d("ActivateGps", "sendFrequencyList macList =$macList , selectedIndex=$selectedIndex frequencyStr = $frequencyStr")
        // Shows the loading indicator with a timeout argument of 10000; acknowledgements in
        // onBleDataReceive dismiss it earlier.
        showBaseProgressAndHide(10000)
        val setCountryFrequencyList: MutableList<BleMessage> = ArrayList()
        val countryCode = SystemSetting.countryCode
        // The grid position of the chosen band is sent as a single byte.
        val defaultFreBrand = selectedIndex.toByte()
        var frequencyCount = DeviceGetAttrsUtils.frequencyBean?.frequencyCount   //当前获取支持的频段数量
        // For CN the count is increased by one to cover the extra 6300 to 6980 record that
        // getFrequencyDataList puts first.
        if (SystemSetting.countryCode == "CN" && frequencyCount != null) {
            frequencyCount += 1
        }
        mSelectDeviceList.forEach {
            if (it is SysMeshRxDevice) {
                // Without frequencyBean there is nothing to pack, so that device is skipped;
                // frequencyCount is also non-null whenever this check passes, which makes the
                // later !! hold.
                if (DeviceGetAttrsUtils.frequencyBean == null) {

                    return@forEach
                }
                // Devices are also skipped when the stored country code is empty or missing from
                // countryCodeArray.
                if (countryCode.isNotEmpty() && (CommonUtils.countryCodeArray.contains(countryCode))) {
                    val sendRxObj = getSendRxFrequencyList(it, defaultFreBrand, frequencyCount!!)
                    if (sendRxObj != null) {
                        setCountryFrequencyList.add(sendRxObj)
                    }
                }
            } else if (it is SysMeshTxDevice) {
                if (DeviceGetAttrsUtils.frequencyBean == null) {

                    return@forEach
                }
                if (countryCode.isNotEmpty() && (CommonUtils.countryCodeArray.contains(countryCode))) {
                    val sendTxObj = getSendTxFrequencyList(it, defaultFreBrand, frequencyCount!!)
                    if (sendTxObj != null) {
                        setCountryFrequencyList.add(sendTxObj)
                    }
                }
            }
        }

        if (setCountryFrequencyList.size > 0) {
            // The collected messages are handed over as one batch, and nothing is queued when the
            // list is empty.
            BleMessageManager2.runMessageQueue(setCountryFrequencyList.toTypedArray(), null)
        }
    }

    /**
     * Receiver payload: country index, cut version, no power bytes, band index, band count, four
     * bytes of defaults (tx1 then tx2) and the band records.
     */
    private fun getSendRxFrequencyList(sysMeshRxDevice: SysMeshRxDevice, defaultFreBrand: Byte, frequencyCount: Int): BleMessage? {
        val commandId = RxMeshCommand.rxSetCountryFrequency
        //设置默认频率
        val defaultFrequencyBrandArr = byteArrayOf(0, 0, 0, 0)
        val rxTx1DefaultFrequencyArr = MeshParserUtils.intToTwoBytes(sysMeshRxDevice.activateTx1DefaultFrequency)
        val rxTx2DefaultFrequencyArr = MeshParserUtils.intToTwoBytes(sysMeshRxDevice.activateTx2DefaultFrequency)
        // intToTwoBytes output is reversed before packing, which sets the byte order of each
        // two-byte value in the payload.
        rxTx1DefaultFrequencyArr.reverse()
        rxTx2DefaultFrequencyArr.reverse()

        defaultFrequencyBrandArr[0] = rxTx1DefaultFrequencyArr[0]
        defaultFrequencyBrandArr[1] = rxTx1DefaultFrequencyArr[1]
        defaultFrequencyBrandArr[2] = rxTx2DefaultFrequencyArr[0]
        defaultFrequencyBrandArr[3] = rxTx2DefaultFrequencyArr[1]
        LogUtil.d("ActivateGps", "getSendRxFrequencyList defaultFreBrand = $defaultFreBrand mRxTx1DefaultFrequency = ${sysMeshRxDevice.activateTx1DefaultFrequency} mRxTx2DefaultFrequency = ${sysMeshRxDevice.activateTx2DefaultFrequency} defaultFrequencyBrandArr = ${MeshParserUtils.bytesToHex(defaultFrequencyBrandArr, false)}")
        //频段
        //频段列表数据结构 长度为6的字节数组，字节0用来表示对应位置的频段支援状况，如果支持则之后字节会表示频段的范围，范围值有两个字节表示，低字节在前，高字节在后
        //小端数据

        val powerListDataArr = ByteArray(0)

        // Byte conversion keeps only the low eight bits, so a band index or count above 127 wraps
        // to a negative byte.
        val dataArray = byteArrayOf(mIndexCountry.toByte(), mCutVersion.toByte()) + powerListDataArr + defaultFreBrand + frequencyCount.toByte() + defaultFrequencyBrandArr + getFrequencyDataList()
        LogUtil.d("ActivateGps", "getSendRxFrequencyList device.deviceSerial = ${sysMeshRxDevice.deviceSerial} dataArray = ${MeshParserUtils.bytesToHex(dataArray, false)}")
        return BleMessageManager2.createUserMessage(sysMeshRxDevice.deviceSerial, commandId, null, dataArray)
    }

    /**
     * Transmitter payload: like the receiver one, but with five power bytes after the version and
     * a single two-byte default frequency.
     */
    private fun getSendTxFrequencyList(sysMeshTxDevice: SysMeshTxDevice, defaultFreBrand: Byte, frequencyCount: Int): BleMessage? {
        var commandId = TxMeshCommand.txSetCountryFrequency
        LogUtil.d("Quinn", "getSendTxFrequencyList device.pid = ${sysMeshTxDevice.pid} device.deviceType = ${sysMeshTxDevice.deviceType}")
        // Devices with pid 100 or of type TYPE_XTX use the XTX command id; the acknowledgement
        // handler accepts both ids.
        if (sysMeshTxDevice.pid == 100 || sysMeshTxDevice.deviceType == SysContant.TYPE_XTX) {
            commandId = TxMeshCommand.XTX_SET_COUNTRY_FREQENCY
        }
        //设置默认频率
        val mRxTxDefaultFrequencyArr = MeshParserUtils.intToTwoBytes(sysMeshTxDevice.activateDefaultFrequency)
        mRxTxDefaultFrequencyArr.reverse()
        LogUtil.d("ActivateGps", "getSendRxFrequencyList defaultFreBrand = $defaultFreBrand mTxDefaultFrequency = ${sysMeshTxDevice.activateDefaultFrequency} defaultFrequencyBrandArr = ${MeshParserUtils.bytesToHex(mRxTxDefaultFrequencyArr, false)}")

        val powerListDataArr = getTxPowerListData()

        //频段
        //频段列表数据结构 长度为6的字节数组，字节0用来表示对应位置的频段支援状况，如果支持则之后字节会表示频段的范围，范围值有两个字节表示，低字节在前，高字节在后
        //小端数据
        val dataArray = byteArrayOf(mIndexCountry.toByte(), mCutVersion.toByte()) + powerListDataArr + defaultFreBrand + frequencyCount.toByte() + mRxTxDefaultFrequencyArr + getFrequencyDataList()
        LogUtil.d("ActivateGps", "getSendTxFrequencyList dataArray = ${MeshParserUtils.bytesToHex(dataArray, false)}")
        return BleMessageManager2.createUserMessage(sysMeshTxDevice.deviceSerial, commandId, null, dataArray)
    }

    /**
     * Five bytes: the power count followed by the first four power levels, so powerLevels must
     * hold at least four values. Without frequencyBean it returns an empty array, and the payload
     * then has no power block.
     */
    fun getTxPowerListData(): ByteArray {
        val powerListDataArr = ByteArray(0)
        val data = DeviceGetAttrsUtils.frequencyBean
        return if (data != null) {
            byteArrayOf(
                data.powerCount.toByte(),
                data.powerLevels[0].toByte(),
                data.powerLevels[1].toByte(),
                data.powerLevels[2].toByte(),
                data.powerLevels[3].toByte()
            )
        } else {
            powerListDataArr
        }
    }

    /**
     * Each band becomes a six-byte record: state byte, a zero byte, then the two-byte start and
     * end with each pair reversed. With CN and three reported bands the result is 24 bytes.
     */
    fun getFrequencyDataList(): ByteArray {
        var frequencyListArray = ByteArray(0)

        if (SystemSetting.countryCode == "CN") {
            // The leading CN record is fixed at state 4 with bounds 6300 and 6980, matching the
            // entry added to the grid.
            val frequencyStateArray = byteArrayOf(4, 0)
            val frequencyStartArray = MeshParserUtils.intToTwoBytes(6300)
            frequencyStartArray.reverse()
            val frequencyEndArray = MeshParserUtils.intToTwoBytes(6980)
            frequencyEndArray.reverse()

            val frequencyDataArray = frequencyStateArray + frequencyStartArray + frequencyEndArray

            frequencyListArray = frequencyListArray + frequencyDataArray
        }
        LogUtil.d("ActivateGps", "sendFrequencyList1 frequencyListArray = ${MeshParserUtils.bytesToHex(frequencyListArray, false)}")
        val frequencyBean = DeviceGetAttrsUtils.frequencyBean
        // Element 0 of each band supplies the state byte and elements 1 and 2 the bounds; other
        // elements are not sent.
        frequencyBean?.frequencyLists?.forEach {
            val frequencyStateArray = byteArrayOf(it[0].toByte(),0)
            val frequencyStartArray = MeshParserUtils.intToTwoBytes(it[1])
            frequencyStartArray.reverse()
            val frequencyEndArray = MeshParserUtils.intToTwoBytes(it[2])
            frequencyEndArray.reverse()
            val frequencyDataArray = frequencyStateArray + frequencyStartArray + frequencyEndArray
            frequencyListArray = frequencyListArray + frequencyDataArray
        }

        return frequencyListArray
    }

    /**
     * Called from the acknowledgement handler with the confirmed band string.
     */
    private fun showFrequencyScanTipDialog(frequencyStr: String) {
        // The dialog is built once. Its OK handler is set on every call, so it carries the
        // current band string.
        if (frequencyScanTipDialog == null) {
            // The second argument is true when not in scan mode and is set only when the dialog is
            // first built.
            val dialog = FrequencyScanTipDialog(this, mSelectedType == 0)
            frequencyScanTipDialog = dialog
        }
        frequencyScanTipDialog?.let { it.event = FrequencyScanTipListener(it, this, frequencyStr) }
        // show() is skipped while the dialog is already visible, so repeated acknowledgements do
        // not stack it.
        if (frequencyScanTipDialog != null && !isFinishing && !isDestroyed){
            if(frequencyScanTipDialog?.isShowing != true) {
                frequencyScanTipDialog?.show()
            }
        }
    }

    /**
     * Sends the start and end of the chosen entry and its grid position to the scan screen by
     * route, then closes this screen. Entries that are not four values send 0 for both bounds.
     */
    fun goToAutoScanFrequency(frequencyStr: String) {
        val values = extractValues2(frequencyStr)
        var start = 0
        var end = 0
        if (values.size == 4) {
            start = values[1]
            end = values[2]
        }
        ARouter.getInstance().build("/systemk9/ScanFrequencyActivity")
            .withInt("start", start)
            .withInt("end", end)
            .withInt("selectBandIndex", mSelectBandIndex)
            .navigation()
        finish()
    }

}
