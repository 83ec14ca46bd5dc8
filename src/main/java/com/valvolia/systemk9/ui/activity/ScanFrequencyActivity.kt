/*
 * Runs an automatic frequency scan on one receiver over a band range, then pushes the chosen
 * frequencies to receiver channels and to transmitters, and lets the user change any single row
 * from a picker. create reads the range and band index from the intent, and initView builds the
 * list adapter and registers for BLE messages. initData then picks the scanning receiver, builds
 * the rows and sends the scan command, which starts a 60-step countdown. A result report arrives
 * through onDeviceItemChanged and flows through showScanResult, parseFrequencyArr,
 * assignFrequencyToTx and setFrequency. Scan state such as mTxFrequencyParamDataList,
 * calculateDataList and the two scan flags is shared by these steps, and initView must run before
 * initData because the adapter is lateinit.
 */
package com.valvolia.systemk9.ui.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.valvolia.cfdevice.listener.BleMessageReceiver
import com.valvolia.cfdevice.manager.BleConnectManager
import com.valvolia.cfdevice.manager.BleMessageManager2
import com.valvolia.storagedb.config.SystemK9Setting
import com.valvolia.storagedb.config.SystemSetting
import com.valvolia.systemk9.R
import com.valvolia.systemk9.adapter.FrequencyScanInfoAdapter
import com.valvolia.systemk9.bean.FrequencyDataBean
import com.valvolia.systemk9.bean.FrequencyParamBean
import com.valvolia.systemk9.bean.SaraSystemBaseK9Device
import com.valvolia.systemk9.bean.SysMeshRxDevice
import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.valvolia.systemk9.databinding.ActivityScanFrequencyBinding
import com.valvolia.systemk9.listener.OnSaraSysDeviceListUpdateListener
import com.valvolia.systemk9.listener.ScanFrequencyListener
import com.valvolia.systemk9.util.DeviceGetAttrsUtils
import com.valvolia.systemk9.util.RxMeshCommand
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.util.TxMeshCommand
import com.valvolia.utilskit.util.GsonUtils
import com.valvolia.utilskit.util.ToastUtils
import com.valvolia.zbase.arch.BaseVMActivity
import com.project.matisse.utils.UIUtils
import com.mitedex.commonres.ui.listener.ViewTitleBarClick
import com.mitedex.commonres.ui.view.PickerFrequencyBandPopWindow
import com.mitedex.commonres.ui.view.base.CommonSimpleDialog
import com.mitedex.commonres.utils.CommonUtils
import com.mitedex.commonres.utils.MeshParserUtils
import com.mitedex.commonres.utils.SpecialCountryVersionGetDeviceBandInfoUtils
import com.mitedex.commonres.utils.logtool.LogUtil
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale

class ScanFrequencyActivity : BaseVMActivity(), ViewTitleBarClick, ScanFrequencyListener,
    OnSaraSysDeviceListUpdateListener, BleMessageReceiver {
    override fun create(savedInstanceState: Bundle?) {
        SaraSystemK9DeviceManager.registerSaraSysDeviceListListener(this)
        // getIntExtra always returns a value, so these lines replace the SystemK9Setting-based
        // field initialisers whenever create runs; 630 and 698 are used only when the extras are
        // absent.
        startFrequency = intent.getIntExtra("start", 630)
        endFrequency = intent.getIntExtra("end", 698)
        mSelectBandIndex = intent.getIntExtra("selectBandIndex", 0)
    }
    val binding: ActivityScanFrequencyBinding by binding(R.layout.activity_scan_frequency)

    /**
     * Set to true only by onDeviceItemChanged when a scan report arrives; the countdown reads it
     * at zero to decide whether to show the scan-failed toast.
     */
    private var mHasGetAutoScanResult = false
    /**
     * Keeps the countdown loop in calculateProgress running; showScanResult or the countdown
     * reaching zero sets it to false.
     */
    var isBeginScan = true
    lateinit var txFrequencyInfoAdapter: FrequencyScanInfoAdapter

    /**
     * Frequencies are held as integers that the standard display multiplies by 0.1 before
     * appending "MHz"; for version 2 devices a helper converts them instead.
     */
    private var startFrequency = (SystemK9Setting.frequencyMin * 10).toInt()
    private var endFrequency = (SystemK9Setting.frequencyMax * 10).toInt()
    /**
     * Holds only the transmitter rows that receive an assigned frequency; receiver header rows and
     * the separator row live only in the adapter list.
     */
    private val mTxFrequencyParamDataList = mutableListOf<FrequencyParamBean>()
    var currRxDevice: SysMeshRxDevice? = null
    /**
     * It is appended to in parseFrequencyArr and sorted ascending; once it is non-empty, the
     * picker lists these values instead of the base range.
     */
    private val calculateDataList = ArrayList<Int>()   // 用于计算频率选取的频率点
    /**
     * Ordered by sortDescending, which uses FrequencyDataBean's own comparison, then adjusted by
     * adjustFrequencySort and filtered for version 2 before assignment.
     */
    private val mScanResultFrequencyDataList = ArrayList<FrequencyDataBean>()
    /**
     * Maps a device serial to the time of its first successful scan reply; a key being present
     * makes later failure replies from that device be ignored.
     */
    val receiveTimeCache = mutableMapOf<Int, Long>()
    private var mSelectBandIndex = 0
    /**
     * Picker labels, each ending in "MHz"; getSetFrequencyPopDataList rebuilds them each time the
     * picker opens, and onSelectResult parses the chosen label back to a number.
     */
    var mFrequencyArray: MutableList<String> = mutableListOf()
    override fun initView() {
        Log.d(TAG, "ScanFrequencyActivity initView")
        binding.viewTitle.setTitleBarEvent(this)
        binding.scanFrequencyEvent = this

        binding.viewTitle.tvMainTitle.visibility = View.VISIBLE
        binding.viewTitle.tvMainTitle.text = getString(com.mitedex.commonres.R.string.common_set_frequency)

        // Posted so the chart's width is read after layout; before layout, width would still be
        // zero.
        binding.fyBarchart.post { binding.fyBarchart.setRealWidth(binding.fyBarchart.width) }

        val linearLayoutManager = LinearLayoutManager(this@ScanFrequencyActivity)
        txFrequencyInfoAdapter = FrequencyScanInfoAdapter(this@ScanFrequencyActivity)
        // The adapter reports row taps through onTxFrequencyEvent, and a finished screen through
        // onComplete, on this activity.
        txFrequencyInfoAdapter.scanFrequencyListener = this@ScanFrequencyActivity
        binding.rvTxFrequency.layoutManager = linearLayoutManager
        binding.rvTxFrequency.adapter = txFrequencyInfoAdapter
        binding.rvTxFrequency.setHasFixedSize(true)
        //注册接收蓝牙消息接收器
        BleConnectManager.registerBleMessageReceiver(this)
    }
    /**
     * If frequencyScanRX is null, currRxDevice stays null, so autoFrequency only fills the range
     * labels: no command is sent and no countdown starts.
     */
    override fun initData(savedInstanceState: Bundle?) {
        SaraSystemK9DeviceManager.frequencyScanRX?.let {
            currRxDevice = it
            txFrequencyInfoAdapter.mSpecialCountryVersion = it.mSpecialCountryVersion
        }
        // The rows must exist before the scan is sent, because assignFrequencyToTx walks
        // mTxFrequencyParamDataList when the result arrives.
        initListData()
        autoFrequency(startFrequency, endFrequency)
    }

    override fun startObserve() {
    }
    /**
     * 初始化全部频率列表
     */
    private fun initListData() {
        // Both lists are cleared so that running this again rebuilds the rows instead of appending
        // duplicates.
        mTxFrequencyParamDataList.clear()
        txFrequencyInfoAdapter.dataList.clear()
        //已链接的rx
        for (rxDevice in SaraSystemK9DeviceManager.mScanFrequencyRxDeviceList) {
            // An offline receiver contributes no rows at all, including its two transmitter rows.
            if (!rxDevice.isOnLine) {
                continue
            }
            // Each online receiver adds three adapter rows (a receiver header, a tx1 row and a tx2
            // row), and only the two tx rows join the assignment list; for example, two online
            // receivers give 6 adapter rows and 4 assignment rows.
            var rxFrequencyParamBean = FrequencyParamBean()
            rxFrequencyParamBean.frequencyBandIndex = mSelectBandIndex
            rxFrequencyParamBean.deviceType = SysContant.TYPE_RX
            rxFrequencyParamBean.rxDevice = rxDevice
            txFrequencyInfoAdapter.dataList.add(rxFrequencyParamBean)
            // 关联对应的tx
            rxFrequencyParamBean = FrequencyParamBean()
            rxFrequencyParamBean.frequencyBandIndex = mSelectBandIndex
            rxFrequencyParamBean.deviceType = SysContant.TYPE_TX
            rxFrequencyParamBean.txType = 1
            rxFrequencyParamBean.colorType = rxDevice.tx1Color
            rxFrequencyParamBean.rxDevice = rxDevice
            if (rxDevice.scanFrequencyTx1Device != null) {
                rxFrequencyParamBean.txDevice = rxDevice.scanFrequencyTx1Device!!
            } else {
                // An empty transmitter stands in when none is paired; setTxDeviceFrequency returns
                // early for any row whose transmitter mac is null or empty.
                rxFrequencyParamBean.txDevice = SysMeshTxDevice()
            }
            mTxFrequencyParamDataList.add(rxFrequencyParamBean)
            txFrequencyInfoAdapter.dataList.add(rxFrequencyParamBean)

            rxFrequencyParamBean = FrequencyParamBean()
            rxFrequencyParamBean.frequencyBandIndex = mSelectBandIndex
            rxFrequencyParamBean.deviceType = SysContant.TYPE_TX
            rxFrequencyParamBean.txType = 2
            rxFrequencyParamBean.colorType = rxDevice.tx2Color
            rxFrequencyParamBean.rxDevice = rxDevice
            if (rxDevice.scanFrequencyTx2Device != null) {
                rxFrequencyParamBean.txDevice = rxDevice.scanFrequencyTx2Device!!
            } else {
                rxFrequencyParamBean.txDevice = SysMeshTxDevice()
            }
            mTxFrequencyParamDataList.add(rxFrequencyParamBean)
            txFrequencyInfoAdapter.dataList.add(rxFrequencyParamBean)
        }
        //关联单独的发射端
        if (SaraSystemK9DeviceManager.mScanFrequencyTxRemindDeviceList.size > 0) {
            // One separator row, carrying only the band index, precedes the standalone
            // transmitters and is added to the adapter list only.
            val remindFrequencyParamBean = FrequencyParamBean()
            remindFrequencyParamBean.frequencyBandIndex = mSelectBandIndex
            txFrequencyInfoAdapter.dataList.add(remindFrequencyParamBean)
            for (txRemindDevice in SaraSystemK9DeviceManager.mScanFrequencyTxRemindDeviceList) {
                val txFrequencyParamBean = FrequencyParamBean()
                remindFrequencyParamBean.frequencyBandIndex = mSelectBandIndex
                txFrequencyParamBean.frequencyBandIndex = mSelectBandIndex
                txFrequencyParamBean.deviceType = SysContant.TYPE_TX
                txFrequencyParamBean.txType = 1
                txFrequencyParamBean.colorType = 1
                // With no rxDevice, setChannelFrequency returns at once for these rows, so only
                // the transmitter itself is configured.
                txFrequencyParamBean.rxDevice = null
                txFrequencyParamBean.txDevice = txRemindDevice
                mTxFrequencyParamDataList.add(txFrequencyParamBean)
                txFrequencyInfoAdapter.dataList.add(txFrequencyParamBean)
            }
        }
    }

    /**
     * 发送自动扫频初始化
     * @param startFrequency 开始频率
     * @param endFrequency 结束频率
     */
    private fun autoFrequency(startFrequency: Int, endFrequency: Int) {
        // Cleared so that a result flag left from an earlier scan cannot suppress the failure
        // toast for this one.
        mHasGetAutoScanResult = false

        //日本消费电子
        if (currRxDevice != null && currRxDevice!!.mSpecialCountryVersion == 2) {
            // Version 2 devices show both bounds through the helper conversion with three
            // decimals; other versions scale the stored integer by 0.1.
            binding.tvStart.text =
                String.format(
                    "%.03f",
                    SpecialCountryVersionGetDeviceBandInfoUtils.japanConsumptionFrequencyIntToFloat(
                        startFrequency
                    )
                ) + "MHz"
            binding.tvEnd.text =
                String.format(
                    "%.03f",
                    SpecialCountryVersionGetDeviceBandInfoUtils.japanConsumptionFrequencyIntToFloat(
                        endFrequency
                    )
                ) + "MHz"
        } else {
            //标准版 & 日本放送
            val start = startFrequency * 0.1f
            val end = endFrequency * 0.1f
            binding.tvStart.text = "$start" + "MHz"
            binding.tvEnd.text = "$end" + "MHz"
        }

        LogUtil.e(
            "ScanFrequency",
            "autoFrequency currRxDevice: ${startFrequency} :${endFrequency} :${
                GsonUtils.toJson(
                    currRxDevice
                )
            }"
        )
        // With no receiver there is nothing to scan: no countdown starts and no command is sent.
        if (currRxDevice != null) {
            calculateProgress()
            // showScanResult acts only when auFrequencyArr is non-null, so clearing it here keeps
            // points from an earlier scan from being parsed as this scan's result.
            currRxDevice!!.auFrequencyArr = null
            var start = startFrequency
            var end = endFrequency
            //日本消费电子设置固定扫频频率
            if (currRxDevice!!.mSpecialCountryVersion == 2) {
                start =
                    SpecialCountryVersionGetDeviceBandInfoUtils.correctJapanConsumptionFrequencyIntToInt(
                        startFrequency
                    )
                end =
                    SpecialCountryVersionGetDeviceBandInfoUtils.correctJapanConsumptionFrequencyIntToInt(
                        endFrequency
                    )
            }
            // Each bound becomes two bytes that are reversed in place, and the payload is the
            // start pair followed by the end pair, four bytes in all.
            val startNumTwoBytesArray = MeshParserUtils.intToTwoBytes(start)
                .apply { reverse() }
            val endNumTwoBytesArray = MeshParserUtils.intToTwoBytes(end)
                .apply { reverse() }
            val frequencyByte = byteArrayOf(
                startNumTwoBytesArray[0],
                startNumTwoBytesArray[1],
                endNumTwoBytesArray[0],
                endNumTwoBytesArray[1]
            )
            val message = BleMessageManager2.createUserMessage(
                currRxDevice!!.address,
                RxMeshCommand.rxAutoFre,
                null,
                frequencyByte
            )
            BleMessageManager2.runMessageQueue(
                arrayOf(message),
                AutoFrequencyQueueListener()
            )
        }

    }

    /**
     * Reports only failures of the auto-scan command from the scanning receiver; the scan result
     * itself arrives through onDeviceItemChanged.
     */
    override fun onBleDataReceive(
        deviceSerial: Int,
        dataType: Int,
        serialNum: Int,
        array: ByteArray,
        originArray: ByteArray
    ) {
        // Replies shorter than four bytes, or with byte 2 equal to zero, are dropped before any
        // command check.
        if (array.size < 4 || array[2].toInt() == 0) return
        if (isFinishing || isDestroyed) {
            return
        }
        // Bytes 0 and 1 carry the command id, combined with byte 1 passed first.
        val commandInt = MeshParserUtils.bytesToInt(array[1], array[0])
        if (currRxDevice != null && deviceSerial == currRxDevice!!.deviceSerial && commandInt == RxMeshCommand.rxAutoFre) {
            LogUtil.e(
                "ScanFrequency",
                "onBleDataReceive ScanFrequency array=${MeshParserUtils.bytesToHex(array, false)},receiveTimeCache=$receiveTimeCache"
            )
            // Byte 3 is the result code, and 0 means success; the first success from this device
            // records a timestamp so that later failure codes from it are ignored.
            val result = array[3].toInt()
            if (result == 0 && !receiveTimeCache.containsKey(deviceSerial)) receiveTimeCache[deviceSerial] = System.currentTimeMillis()//表示接收的第一条数据
            //只处理第一条失败回复，防止多次弹框
            if (result != 0) {
                if (!receiveTimeCache.containsKey(deviceSerial)) {
                    LogUtil.e("ScanFrequency", "onBleDataReceive ScanFrequency 扫频失败1")
                    var tipText =
                        this@ScanFrequencyActivity.getString(com.mitedex.commonres.R.string.tip_frequency_scan_failed)
                    if (result == 1) {
                        tipText =
                            this@ScanFrequencyActivity.getString(com.mitedex.commonres.R.string.common_scanning_frequency_tips)
                    }
                    if (!isFinishing && !isDestroyed) {
                        ToastUtils.showShort(tipText)
                    }
                    // The delay runs off the main thread, and finish is posted back to Main.
                    launch(Dispatchers.IO) {
                        delay(1000L)
                        launch(Dispatchers.Main) {
                            finish()
                        }
                    }

                } else {
                    LogUtil.d("ScanFrequency", "onBleDataReceive ScanFrequency 重复回复不处理")
                }
            }
        }
    }

    /**
     * Runs a countdown of 60 one-second ticks. Each tick posts the current value to the ring and
     * then decrements it: 60 is shown first, and after the 60th tick the value reaches 0. At zero
     * the ring is hidden, the failed toast is shown if no result arrived, and the loop ends.
     * isBeginScan is tested only at the top of each tick, so a stop from showScanResult takes
     * effect at the next tick.
     */
    fun calculateProgress() {
        // 扫频倒计时60秒
        var progress = 60
        binding.clScanProgress.circleProgress.setAngleType(1)
        binding.clScanProgress.root.visibility = View.VISIBLE
        launch(Dispatchers.IO) {
            while (isBeginScan) {
                launch(Dispatchers.Main) {
                    binding.clScanProgress.circleProgress.setProgress(progress.toFloat())
                }
                delay(1000)
                progress--
                if (progress <= 0) {
                    launch(Dispatchers.Main) {
                        binding.clScanProgress.root.visibility = View.GONE
                    }
                    if (!mHasGetAutoScanResult) {
                        LogUtil.e("ScanFrequency", "onBleDataReceive ScanFrequency 扫频失败2")
                        val errTips =
                            this@ScanFrequencyActivity.getString(com.mitedex.commonres.R.string.tip_frequency_scan_failed)
                        if (!isFinishing && !isDestroyed) {
                            ToastUtils.showShort(errTips)
                        }
                    }
                    isBeginScan = false
                    return@launch
                }
            }
        }
    }

    /**
     * Any device's rxUpdateFre report with a non-empty payload sets the result flag, even if
     * showScanResult later finds no data to parse.
     */
    override fun onDeviceItemChanged(
        device: SaraSystemBaseK9Device,
        type: Int,
        code: Int,
        dataArray: ByteArray
    ) {
        if (code == RxMeshCommand.rxUpdateFre && dataArray.isNotEmpty()) {
            mHasGetAutoScanResult = true
            LogUtil.e(
                "ScanFrequency",
                "onDeviceItemChanged device= ${device.deviceAliasName},device= ${device.address},pid= ${device.pid},code= ${
                    Integer.toHexString(
                        code
                    )
                } dataArray = ${MeshParserUtils.bytesToHex(dataArray, false)}"
            )
            // Switched to Main because showScanResult changes views and the adapter.
            launch(Dispatchers.Main) {
                showScanResult(dataArray)
            }
        }
    }

    /**
     * The scan points are read from currRxDevice.auFrequencyArr, not from dataArray; nothing
     * happens while that array is null, and the countdown keeps running.
     */
    fun showScanResult(dataArray: ByteArray) {
        if (currRxDevice != null && currRxDevice!!.auFrequencyArr != null) {
            LogUtil.e(
                "ScanFrequency",
                "initDeviceUi auFrequencyArr= ${
                    MeshParserUtils.bytesToHex(
                        currRxDevice!!.auFrequencyArr, false
                    )
                }"
            )
            parseFrequencyArr(currRxDevice!!.auFrequencyArr!!, dataArray)
            assignFrequencyToTx()
            // Stops the countdown so that it neither hides the ring later nor shows the failure
            // toast.
            isBeginScan = false
            binding.clScanProgress.root.visibility = View.GONE
        }
    }


    /**
     * Only complete 3-byte chunks are used; one or two trailing bytes are ignored. The frequency
     * is built from byte 1 and byte 0 of each chunk, and byte 2 is the signal read as unsigned.
     */
    private fun parseFrequencyArr(auFrequencyArr: ByteArray, dataArray: ByteArray) {
        mScanResultFrequencyDataList.clear()
        val barDataList = ArrayList<Int>()
        // 每3个字节为一个频点：频率低位、频率高位、信号值
        val auFrequencyList: List<List<Byte>> = auFrequencyArr.toList().chunked(3)
        for (i in auFrequencyList.indices) {
            if (auFrequencyList[i].size == 3) {
                val rssi = MeshParserUtils.unsignedByteToInt(auFrequencyList[i][2])
                // Bar height is 133 minus the digest, so a stronger signal gives a taller bar:
                // signal 255 gives 128 and signal 100 gives 81.
                barDataList.add(133 - calculateDigest(rssi))
                val frequencyDataBean = FrequencyDataBean()
                frequencyDataBean.rssi = rssi
                frequencyDataBean.freValue =
                    MeshParserUtils.bytesToInt(auFrequencyList[i][1], auFrequencyList[i][0])
                mScanResultFrequencyDataList.add(frequencyDataBean)
            }
        }
        // The list is sorted first, and adjustFrequencySort then reorders only its first
        // positions.
        mScanResultFrequencyDataList.sortDescending()
        adjustFrequencySort()
        if (txFrequencyInfoAdapter.mSpecialCountryVersion == 2) {
            //日本消费电子版本过滤掉以4或者9结尾的频率
            val fetchFilterList = ArrayList<FrequencyDataBean>()
            fetchFilterList.addAll(mScanResultFrequencyDataList)
            mScanResultFrequencyDataList.clear()
            for (item in fetchFilterList) {
                // For example, 8054 and 8059 are dropped and 8055 is kept; only the last decimal
                // digit of the stored integer is tested.
                val end4OrEnd9 = (item.freValue!! % 10 == 4) || (item.freValue!! % 10 == 9)
                if (end4OrEnd9) { continue }
                mScanResultFrequencyDataList.add(item)
            }
        }
        LogUtil.e("ScanFrequency", "parseFrequencyArr barDataList = ${Gson().toJson(barDataList)}")
        // barDataList was filled before sorting and filtering, so the bars keep the device's
        // report order and include the filtered points.
        binding.fyBarchart.setDataList(barDataList, 133)
        LogUtil.e(
            "ScanFrequency",
            "parseFrequencyArr mScanResultFrequencyDataList = ${
                Gson().toJson(
                    mScanResultFrequencyDataList
                )
            }"
        )
        // Takes values from the top of the sorted list until the cap is reached. The cap is 10
        // when at most five receivers are in mScanFrequencyRxDeviceList (online or not); otherwise
        // it is twice their count, for example 14 for seven receivers. Values already in
        // calculateDataList count toward the cap.
        for (item in mScanResultFrequencyDataList) {
            if (SaraSystemK9DeviceManager.mScanFrequencyRxDeviceList.size <= 5 && calculateDataList.size < 10
                || SaraSystemK9DeviceManager.mScanFrequencyRxDeviceList.size > 5 && calculateDataList.size < (SaraSystemK9DeviceManager.mScanFrequencyRxDeviceList.size * 2)
            ) {
                item.freValue?.let { calculateDataList.add(it) }
            }
        }

        // Sorted ascending so the picker built from it lists frequencies in increasing order.
        calculateDataList.sort()
        LogUtil.e("ScanFrequency", "parseFrequencyArr calculateDataList= ${Gson().toJson(calculateDataList)}")
    }

    // 扫描范围较大时，把第一个与首位频率相差30以上的频点移到第二位
    private fun adjustFrequencySort() {
        // Acts only when the scanned span is at least 150 and there are at least two points.
        if ((endFrequency - startFrequency) < 150) return
        if (mScanResultFrequencyDataList.size < 2) return
        val defaultFrequencyObject = mScanResultFrequencyDataList[0]
        val second = mScanResultFrequencyDataList[1].freValue!! > defaultFrequencyObject.freValue!! && (mScanResultFrequencyDataList[1].freValue!! - defaultFrequencyObject.freValue!!) >= 30
        val theSecond = mScanResultFrequencyDataList[1].freValue!! < defaultFrequencyObject.freValue!! && (defaultFrequencyObject.freValue!! - mScanResultFrequencyDataList[1].freValue!!) >= 30
        // If the second point is already 30 or more away from the first, the order is kept.
        if (second || theSecond) {
            return
        }
        var topDiffPosition = mScanResultFrequencyDataList.size
        for (i in 2 until mScanResultFrequencyDataList.size) {
            val toTopStand = mScanResultFrequencyDataList[i].freValue!! > defaultFrequencyObject.freValue!! && (mScanResultFrequencyDataList[i].freValue!! - defaultFrequencyObject.freValue!!) >= 30
            val theBottomStand = defaultFrequencyObject.freValue!! > mScanResultFrequencyDataList[i].freValue!! && (defaultFrequencyObject.freValue!! - mScanResultFrequencyDataList[i].freValue!!) >= 30
            if (toTopStand || theBottomStand) {
                topDiffPosition = i
                break
            }
        }
        // Example: [600, 610, 605, 650]. 610 and 605 are within 30 of 600, so index 3 is found;
        // the loop shifts 605 and 610 down one place and 650 goes to index 1, giving [600, 650,
        // 610, 605].
        if (topDiffPosition != mScanResultFrequencyDataList.size) { //把找到的频点写到第二位
            val oldSecond = mScanResultFrequencyDataList[topDiffPosition]
            for (index in topDiffPosition downTo 2) {
                mScanResultFrequencyDataList[index] = mScanResultFrequencyDataList[index - 1]
            }
            mScanResultFrequencyDataList[1] = oldSecond
        }
    }

    // 只保留与已选频点间隔都不小于intervalValue的频点
    private fun getValidFrequencyList(frequencyArray: ArrayList<FrequencyDataBean>, intervalValue: Int): ArrayList<FrequencyDataBean> {
        // Greedy, in input order: the first element is always kept, and each later one is kept
        // only if it lies at least intervalValue from every kept one. With 15, [600, 610, 620,
        // 640] gives [600, 620, 640]. A later element whose freValue is null is never kept.
        val resultFrequencyList = ArrayList<FrequencyDataBean>()
        if (frequencyArray.isNotEmpty()) {
            resultFrequencyList.add(frequencyArray[0])
            for (index in 1 until frequencyArray.size) {
                val frequencyBean = frequencyArray[index]
                var allFarthest = true
                for (dataBean in resultFrequencyList) {
                    val dataOffset = frequencyBean.freValue != null && dataBean.freValue != null && abs(frequencyBean.freValue!! - dataBean.freValue!!) >= intervalValue
                    if (!dataOffset) {
                        allFarthest = false
                        break
                    }
                }
                if (allFarthest) {
                    resultFrequencyList.add(frequencyBean)
                }
            }
        }
        return resultFrequencyList
    }

    /**
     * Each transmitter row, in list order, takes the next well-spaced point. Once those run out,
     * the remaining rows get a copy of the last point and the shortage dialog appears. For
     * example, three rows and points [A, B] give A, B and a copy of B. A non-empty scan list
     * always yields at least one point, so last() has an element.
     */
    private fun assignFrequencyToTx() {
        var isParameterEnough = false
        if (mScanResultFrequencyDataList.size > 0) {
            //获取可用的频点和信号值
            val availableDataList: ArrayList<FrequencyDataBean> = getValidFrequencyList(mScanResultFrequencyDataList, 15)
            val availableCopyDataList = ArrayList<FrequencyDataBean>()
            availableCopyDataList.addAll(availableDataList)
            isParameterEnough = true
            for (trans in mTxFrequencyParamDataList) {
                if (availableCopyDataList.size > 0) {
                    trans.frequencyParamBean = availableCopyDataList[0]
                    availableCopyDataList.remove(availableCopyDataList[0])
                } else {
                    trans.frequencyParamBean = FrequencyDataBean().apply {
                        rssi = availableDataList.last().rssi
                        freValue = availableDataList.last().freValue
                    }
                    isParameterEnough = false
                }
            }
            availableDataList.clear()
        }

        // With an empty scan list the flag stays false, so the dialog appears and Continue sends
        // frequencies without any assignment; the setters then fall back to startFrequency for
        // rows with no assigned value.
        if (isParameterEnough) {
            setFrequency()
        } else {
            this@ScanFrequencyActivity.showFrequencyPointNotEnoughDialog {
                this@ScanFrequencyActivity.setFrequency()
            }
        }
    }

    /**
     * Continue dismisses the dialog and runs confirmEvent; Return dismisses it and closes the
     * screen.
     */
    private fun showFrequencyPointNotEnoughDialog(confirmEvent: (() -> Unit)? = null) {
        val commonSimpleDialog = CommonSimpleDialog(this)
        commonSimpleDialog.show()
        commonSimpleDialog.setTitleAndContent(
            null,
            this.getString(com.mitedex.commonres.R.string.tip_frequency_point_not_enough)
        )
        commonSimpleDialog.setBtnOkBg(com.mitedex.commonres.R.drawable.common_bg_rightbottom_orange_46)
        commonSimpleDialog.setBtnOkText(this.getString(com.mitedex.commonres.R.string.common_continue))
        commonSimpleDialog.setCancelOkText(this.getString(com.mitedex.commonres.R.string.common_return))
        commonSimpleDialog.event = object : CommonSimpleDialog.Event {
            override fun onConfirm() {
                commonSimpleDialog.dismiss()
                confirmEvent?.invoke()
            }

            override fun onCancel() {
                commonSimpleDialog.dismiss()
                this@ScanFrequencyActivity.finish()
            }
        }
    }

    /**
     * Confirm dismisses the dialog and runs confirmEvent; cancel only dismisses it, so the chosen
     * frequency is discarded.
     */
    private fun showFrequencyPointHasBeenUsedDialog(confirmEvent: (() -> Unit)? = null) {
        val commonSimpleDialog = CommonSimpleDialog(this)
        commonSimpleDialog.show()
        commonSimpleDialog.setTitleAndContent(
            null,
            this.getString(com.mitedex.commonres.R.string.tip_frequency_has_been_used)
        )
        commonSimpleDialog.setBtnOkBg(com.mitedex.commonres.R.drawable.common_bg_rightbottom_orange_46)
        commonSimpleDialog.event = object : CommonSimpleDialog.Event {
            override fun onConfirm() {
                commonSimpleDialog.dismiss()
                confirmEvent?.invoke()
            }

            override fun onCancel() {
                commonSimpleDialog.dismiss()
            }
        }
    }

    /**
     * For each transmitter row, the receiver channel is set before the transmitter; rows without a
     * receiver skip the channel step inside setChannelFrequency. The adapter is refreshed once
     * after all rows are sent.
     */
    private fun setFrequency() {
        for (trans in mTxFrequencyParamDataList) {
            setChannelFrequency(trans, null)
            if (trans.txDevice != null) {
                setTxDeviceFrequency(trans, null)
            }
        }
        txFrequencyInfoAdapter.notifyDataSetChanged()
    }

    /**
     * 设置接收器频率
     *
     * @param paramBean
     */
    private fun setChannelFrequency(
        paramBean: FrequencyParamBean,
        paramFrequency: Int?
    ) {
        if (paramBean.rxDevice == null) {
            return
        }
        // The frequency is resolved in this order: an explicit paramFrequency, then the row's
        // assigned freValue, then startFrequency.
        var frequency = startFrequency
        if (paramFrequency == null) {
            if (paramBean.frequencyParamBean != null && paramBean.frequencyParamBean!!.freValue != null) {
                frequency = paramBean.frequencyParamBean!!.freValue!!
            }
        } else {
            frequency = paramFrequency
        }

        //设置频率
        val commandId: Int =
            //发射器通道1
            if (paramBean.txType == 1) {
                RxMeshCommand.rxChannel1Fre
                //发射器通道2
            } else if (paramBean.txType == 2) {
                RxMeshCommand.rxChannel2Fre
            } else {
                -1
            }
        if (commandId == -1) {
            return
        }
        val rxDevice: SysMeshRxDevice? = paramBean.rxDevice
        if (rxDevice != null) {
            var frequencyByte = MeshParserUtils.intToTwoBytes(frequency).apply { reverse() }
            //日本消费电子频率特殊处理
            if (rxDevice.mSpecialCountryVersion == 2) {
                frequencyByte = MeshParserUtils.intToTwoBytes(
                    SpecialCountryVersionGetDeviceBandInfoUtils.correctJapanConsumptionFrequencyIntToInt(
                        frequency
                    )
                ).apply { reverse() }
            }

            //设置扫描频段频率范围
            if (rxDevice.mSpecialCountryVersion == 0) {
                val scanCommandId: Int = RxMeshCommand.RX_SET_SCAN_BAND
                val startNumTwoBytesArray =
                    MeshParserUtils.intToTwoBytes(this@ScanFrequencyActivity.startFrequency)
                val endNumTwoBytesArray =
                    MeshParserUtils.intToTwoBytes(this@ScanFrequencyActivity.endFrequency)
                startNumTwoBytesArray.reverse()
                endNumTwoBytesArray.reverse()
                val bandValueByte = startNumTwoBytesArray + endNumTwoBytesArray
                BleMessageManager2.sendSingleMeshMessageReTry(
                    rxDevice.address, scanCommandId, bandValueByte, null
                )
            }

            BleMessageManager2.sendSingleMeshMessageReTry(
                rxDevice.address,
                commandId,
                frequencyByte,
                null
            )

            // Stored as the integer divided by 10, which showFrequencyDialog later formats to
            // preselect the picker.
            if (paramBean.txType == 1) {
                rxDevice.tx1Frequency = frequency * 1.0f / 10
            } else {
                rxDevice.tx2Frequency = frequency * 1.0f / 10
            }
            // The shared list is updated only if it already contains an equal device, and
            // listeners are then notified with an empty payload.
            if (SaraSystemK9DeviceManager.systemDeviceList.contains(rxDevice)) {
                val pos: Int =
                    SaraSystemK9DeviceManager.systemDeviceList.indexOf(rxDevice)
                SaraSystemK9DeviceManager.systemDeviceList[pos] = rxDevice
                SaraSystemK9DeviceManager.updateSingleDevice(
                    rxDevice,
                    SysContant.TYPE_RX,
                    commandId,
                    byteArrayOf()
                )
            }
        }
    }

    /**
     * 设置发射器频率
     *
     * @param paramBean
     */
    private fun setTxDeviceFrequency(
        paramBean: FrequencyParamBean,
        paramFrequency: Int?,
    ) {
        // Skips rows whose transmitter is null or has a null or empty mac, which covers the empty
        // placeholder transmitters from initListData.
        if (paramBean.txDevice?.mac.isNullOrEmpty()) {
            return
        }
        var frequency = startFrequency
        val txDevice = paramBean.txDevice!!
        if (paramFrequency == null) {
            if (paramBean.frequencyParamBean != null && paramBean.frequencyParamBean!!.freValue != null) {
                frequency = paramBean.frequencyParamBean!!.freValue!!
            }
        } else {
            frequency = paramFrequency
        }

        // Encoded the same way for every version, with no version 2 correction, unlike the
        // receiver channel.
        val frequencyByte = MeshParserUtils.intToTwoBytes(frequency).apply { reverse() }
        LogUtil.d(
            "ScanFrequency",
            "setTxDeviceFrequency txDevice.mac = " + txDevice.mac + "  deviceType = " + txDevice.deviceType +
                    " txDevice.deviceSerial = " + txDevice.deviceSerial + " commandId = " + Integer.toHexString(TxMeshCommand.txSetFrequency) +
                    " frequencyByte = " + MeshParserUtils.bytesToHex(frequencyByte, false) + " frequency = " + frequency)

        //设置扫描频段频率范围
        if (txDevice.mSpecialCountryVersion == 0) {
            // Transmitters are addressed by deviceSerial; receivers are addressed by address. An
            // XTX device uses its own band command.
            val scanCommandId: Int =
                if (txDevice.deviceType == SysContant.TYPE_XTX) TxMeshCommand.XTX_SET_SCAN_BAND else TxMeshCommand.TX_SET_SCAN_BAND
            val startNumTwoBytesArray =
                MeshParserUtils.intToTwoBytes(this@ScanFrequencyActivity.startFrequency)
            val endNumTwoBytesArray =
                MeshParserUtils.intToTwoBytes(this@ScanFrequencyActivity.endFrequency)
            startNumTwoBytesArray.reverse()
            endNumTwoBytesArray.reverse()
            val bandValueByte = startNumTwoBytesArray + endNumTwoBytesArray
            BleMessageManager2.sendSingleMeshMessageReTry(
                txDevice.deviceSerial,
                scanCommandId,
                bandValueByte,
                null
            )
        }

        // XTX devices use command 36865 and other transmitters use txSetFrequency; the same id is
        // passed to updateSingleDevice below.
        val scanId: Int =
            if (txDevice.deviceType == SysContant.TYPE_XTX) 36865 else TxMeshCommand.txSetFrequency
        BleMessageManager2.sendSingleMeshMessageReTry(
            txDevice.deviceSerial,
            scanId,
            frequencyByte,
            null
        )

        txDevice.frequency = frequency * 1.0f / 10
        if (SaraSystemK9DeviceManager.systemDeviceList.contains(txDevice)) {
            val pos: Int =
                SaraSystemK9DeviceManager.systemDeviceList.indexOf(txDevice)
            SaraSystemK9DeviceManager.systemDeviceList[pos] = txDevice
            SaraSystemK9DeviceManager.updateSingleDevice(
                txDevice,
                SysContant.TYPE_TX,
                scanId,
                byteArrayOf()
            )
        }
    }

    /**
     * 根据信號值计算摘要
     */
    private fun calculateDigest(level: Int): Int {
        // Maps a signal level to a digest in three bands. At 130 and above it is (255 - level) *
        // 15 / 125 with a floor of 5, so 255 gives 5 and 130 gives 15. From 111 to 129 it is 15
        // plus (129 - level) * 15 / 18, at least 1, so 120 gives 22. Below 111 it is 30 plus (110
        // - max(level, 96)) * 32 / 14, at least 1, so 100 gives 52 and anything at or below 96
        // gives 62.
        val digest: Int = when {
            level >= 130 -> {
                val progress = (255 - level) * 15 / 125
                if (progress < 5) 5 else progress
            }
            level >= 111 -> {
                var progress = (129 - level) * 15 / 18
                if (progress == 0) {
                    progress = 1
                }
                15 + progress
            }
            else -> {
                var progress = (110 - (if (level <= 96) 96 else level)) * 32 / 14
                if (progress == 0) {
                    progress = 1
                }
                30 + progress
            }
        }
        return digest
    }

    override fun onBack() {
        finish()
    }

    /**
     * A tap on a row's frequency opens the picker anchored to the tapped view.
     */
    override fun onTxFrequencyEvent(
        frequencyParamBean: FrequencyParamBean,
        position: Int,
        view: View,
    ) {
        showFrequencyDialog(frequencyParamBean, position, view)
    }

    override fun onComplete() {
        finish()
    }


    /**
     * 频率检测
     */
    private fun isFrequencyHasBeenUsed(paramFrequency: Float, specialCountryVersion: Int = 0): Boolean {
        // The picked value is converted the same way as the picker's own paramFrequency and
        // compared with every transmitter row's assigned value, including the row being edited.
        // Rows with no assignment count as 0.
        var hasBeenUsed = false
        val currentIntA =
            if (specialCountryVersion == 2)
                SpecialCountryVersionGetDeviceBandInfoUtils.japanConsumptionFrequencyFloatToInt(paramFrequency)
            else
                (paramFrequency * 10).toInt()
        for (trans in mTxFrequencyParamDataList) {
            val intValue = trans.frequencyParamBean?.freValue ?: 0
            if (intValue == currentIntA) {
                hasBeenUsed = true
            }
        }
        return hasBeenUsed
    }

    private fun getSetFrequencyPopDataList() {
        mFrequencyArray.clear()
        // An empty calculateDataList, meaning no scan result was used, falls back to the base
        // range or a fixed table.
        if (calculateDataList.size == 0) {
            getSetFrequencyPopDataListByInit()
        } else {
            getSetFrequencyPopDataListByDeviceReport()
        }
    }

    /**
     * 根据基础值( 开始频率和结束频率/日本频率表)来获取频率点，作为扫描没有结果时候的兜底频率
     */
    private fun getSetFrequencyPopDataListByInit() {
        // Version 1 uses the table for the selected band, formatted with one decimal and Locale.US
        // so the decimal point stays a dot, with duplicates skipped.
        if (txFrequencyInfoAdapter.mSpecialCountryVersion == 1) { // 日本放送
            val array = SpecialCountryVersionGetDeviceBandInfoUtils.getJapanBroadcastFrequencyList(mSelectBandIndex)
            if (array.isNotEmpty()) {
                for (frequency in array) {
                    val frequencyStr = String.format(Locale.US, "%.01f", frequency.toFloat()) + "MHz"
                    if (!mFrequencyArray.contains(frequencyStr)) {
                        mFrequencyArray.add(frequencyStr)
                    }
                }
            }
            return
        }
        if (txFrequencyInfoAdapter.mSpecialCountryVersion == 2) { // 日本消费电子
            val array = SpecialCountryVersionGetDeviceBandInfoUtils.getJapanConsumptionFrequencyList()
            if (array.isNotEmpty()) {
                for (frequency in array) {
                    val frequencyStr = String.format(Locale.US, "%.03f", frequency.toFloat()) + "MHz"
                    if (!mFrequencyArray.contains(frequencyStr)) {
                        mFrequencyArray.add(frequencyStr)
                    }
                }
            }
            return
        }
        // Both bounds are scaled by ten here; if both are zero, every entry of
        // DeviceGetAttrsUtils.frequencyArray is listed.
        val frequencyRanges = intArrayOf(startFrequency * 10, endFrequency * 10)
        mFrequencyArray.clear()
        if (frequencyRanges[0] == 0 && frequencyRanges[1] == 0) {
            val tempArry =
                DeviceGetAttrsUtils.frequencyArray.map { "$it" + "MHz" }
            mFrequencyArray.addAll(tempArry)
        } else {
            // This pair matches start 630 and end 698, and every integer step from 6300 to 6980
            // becomes a label, which gives 681 labels.
            if (frequencyRanges[0] == 6300 && frequencyRanges[1] == 6980) {
                for (i in frequencyRanges[0]..frequencyRanges[1]) {
                    val curr = "${i * 0.1f}MHz"
                    if (!mFrequencyArray.contains(curr)) mFrequencyArray.add(curr)
                }
            } else {
                val frequencyArry = DeviceGetAttrsUtils.frequencyArray
                for (i in frequencyArry.indices) {
                    val f = frequencyArry[i].toFloat()
                    // Each table entry is scaled by ten and truncated, then kept only if it falls
                    // inside the scaled range.
                    val intF = (f * 10).toInt()
                    if (intF in frequencyRanges[0]..frequencyRanges[1]) {
                        val curr = "${frequencyArry[i]}MHz"
                        if (!mFrequencyArray.contains(curr)) mFrequencyArray.add(curr)
                    }
                }
            }
        }
    }

    /**
     * 根据设备返回来获取频率点
     */
    private fun getSetFrequencyPopDataListByDeviceReport() {
        // Version 2 formats each reported value through the helper with three decimals; other
        // versions replace the list with CommonUtils' range built from the reported values.
        val txSpecialCountryVersion = txFrequencyInfoAdapter.mSpecialCountryVersion
        if (txSpecialCountryVersion == 2) {
            LogUtil.d("ScanFrequency","getSetFrequencyPopDataListByDeviceReport calculateDataList = ${com.mitedex.commonres.utils.GsonUtils.toJson(calculateDataList)}")
            for (packFrequency in calculateDataList) {
                val frequencyStr = "${String.format(Locale.US, "%.03f", SpecialCountryVersionGetDeviceBandInfoUtils.japanConsumptionFrequencyIntToFloat(packFrequency).toFloat())}MHz"
                if (!mFrequencyArray.contains(frequencyStr)) {
                    mFrequencyArray.add(frequencyStr)
                }
            }
            return
        }
        //标准版 & 日本放送
        mFrequencyArray = CommonUtils.getFrequencyRangeArray(calculateDataList).toMutableList()
    }

    /**
     * 显示频率选择
     *
     * @param paramBean
     * @param popWindowContextView 参照view
     */
    private fun showFrequencyDialog(
        paramBean: FrequencyParamBean,
        itemPosition: Int,
        popWindowContextView: View
    ) {
        // Without any labels, no picker is shown.
        getSetFrequencyPopDataList()
        if (mFrequencyArray.isNullOrEmpty()) {
            return
        }
        val frequencyView = PickerFrequencyBandPopWindow(
            this,
            mFrequencyArray,
            mSelectBandIndex,
            txFrequencyInfoAdapter.mSpecialCountryVersion
        )


        frequencyView.event = object : PickerFrequencyBandPopWindow.Event {
            override fun onInputFrequency(frequency: Float) {
                LogUtil.d("ScanFrequency","onInputFrequency frequency=${frequency}")
                // A typed value is scaled by ten and truncated, or converted by the helper for
                // version 2. setDeviceFrequency then gets null and reads the row's freValue, so a
                // row with no assigned value falls back to startFrequency.
                var paramFrequency = (frequency * 10).toInt()
                if (txFrequencyInfoAdapter.mSpecialCountryVersion == 2) {
                    paramFrequency = SpecialCountryVersionGetDeviceBandInfoUtils.japanConsumptionFrequencyFloatToInt(frequency)
                }
                if (isFrequencyHasBeenUsed(frequency, txFrequencyInfoAdapter.mSpecialCountryVersion)) {
                    showFrequencyPointHasBeenUsedDialog {
                        if (paramBean.frequencyParamBean != null) {
                            paramBean.frequencyParamBean!!.freValue = paramFrequency
                        }
                        setDeviceFrequency(paramBean, null)
                        txFrequencyInfoAdapter.changeItemFrequency(itemPosition, frequency)
                    }
                } else {
                    if (paramBean.frequencyParamBean != null) {
                        paramBean.frequencyParamBean!!.freValue = paramFrequency
                    }
                    setDeviceFrequency(paramBean, null)
                    txFrequencyInfoAdapter.changeItemFrequency(itemPosition, frequency)
                }
            }

            override fun onSelectResult(position: Int) {
                // The label minus "MHz" is parsed back to a float; for example, "630.0MHz" gives
                // 630.0 and then 6300. The converted value is passed explicitly, so it is used
                // even when the row has no assigned value.
                val frequency = mFrequencyArray[position].replace("MHz", "").toFloat()
                var paramFrequency = (frequency * 10).toInt()
                if (txFrequencyInfoAdapter.mSpecialCountryVersion == 2) {
                    paramFrequency = SpecialCountryVersionGetDeviceBandInfoUtils.japanConsumptionFrequencyFloatToInt(frequency)
                }
                if (isFrequencyHasBeenUsed(frequency, txFrequencyInfoAdapter.mSpecialCountryVersion)) {
                    showFrequencyPointHasBeenUsedDialog {
                        if (paramBean.frequencyParamBean != null) {
                            paramBean.frequencyParamBean!!.freValue = paramFrequency
                        }
                        setDeviceFrequency(paramBean, paramFrequency)
                        txFrequencyInfoAdapter.changeItemFrequency(itemPosition, frequency)
                    }
                } else {
                    if (paramBean.frequencyParamBean != null) {
                        paramBean.frequencyParamBean!!.freValue = paramFrequency
                    }
                    setDeviceFrequency(paramBean, paramFrequency)
                    txFrequencyInfoAdapter.changeItemFrequency(itemPosition, frequency)
                }
            }
        }
        frequencyView.setWidth(this@ScanFrequencyActivity)
        // The picker drops down 120 dp to the left of the anchor and 5 dp below it.
        frequencyView.showAsDropDown(
            popWindowContextView,
            UIUtils.dp2px(this@ScanFrequencyActivity, -120f).toInt(),
            UIUtils.dp2px(this@ScanFrequencyActivity, 5f).toInt(),
            0
        )

        // Preselection and range setup happen only for rows with a receiver; standalone
        // transmitter rows open the picker with its defaults.
        val rxDevice = paramBean.rxDevice
        if (rxDevice != null) {
            val selectFrequency: Float
            if (paramBean.txType == 1) {
                // 初始化默认设定频率
                val selectFrequencyText = if (rxDevice.mSpecialCountryVersion == 2) {
                    // The stored frequency times ten is rounded back to the integer form and
                    // converted by the helper; for example, 63.5 becomes 635 before conversion.
                    val japanConsumptionFrequencyFloat = SpecialCountryVersionGetDeviceBandInfoUtils.japanConsumptionFrequencyIntToFloat((rxDevice.tx1Frequency * 1000 * 1.0f / 100).roundToInt())
                    "${String.format(Locale.US, "%.03f", japanConsumptionFrequencyFloat)}MHz"
                } else {
                    "${rxDevice.tx1Frequency}MHz"
                }
                //设备已经上报的频率才可以设置
                if (mFrequencyArray.contains(selectFrequencyText)) {
                    frequencyView.setSelectFrequency(mFrequencyArray.indexOf(selectFrequencyText))
                }
                selectFrequency = rxDevice.tx1Frequency
            } else {
                // 初始化默认设定频率
                val selectFrequencyText = if (rxDevice.mSpecialCountryVersion == 2) {
                    val japanConsumptionFrequencyFloat = SpecialCountryVersionGetDeviceBandInfoUtils.japanConsumptionFrequencyIntToFloat((rxDevice.tx2Frequency * 1000 * 1.0f / 100).roundToInt())
                    "${String.format(Locale.US, "%.03f", japanConsumptionFrequencyFloat)}MHz"
                } else {
                    "${rxDevice.tx2Frequency}MHz"
                }
                //设备已经上报的频率才可以设置
                if (mFrequencyArray.contains(selectFrequencyText)) {
                    frequencyView.setSelectFrequency(mFrequencyArray.indexOf(selectFrequencyText))
                }
                selectFrequency = rxDevice.tx2Frequency
            }
            // 特殊频率数组设置
            when(rxDevice.mSpecialCountryVersion) {
                1 -> {
                    // 日本放送
                    setSpecialVersionFrequencyRangeJapanBroadcast(selectFrequency, frequencyView)
                }
                2 -> {
                    // 日本消费电子
                    setSpecialVersionFrequencyRangeJapanConsumption(selectFrequency, frequencyView)
                }
                else -> {
                    setSpecialVersionFrequencyRangeStandard(selectFrequency, paramBean, frequencyView)
                }
            }
        }
    }

    /**
     * 标准版 动态设置频率范围
     *
     */
    private fun setSpecialVersionFrequencyRangeStandard(
        currF: Float,
        frequencyParamBean: FrequencyParamBean,
        popWindow: PickerFrequencyBandPopWindow
    ) {
        // With country code CN or the 630 to 698 range, band 0 gets a fixed range array, and band
        // n uses frequencyLists entry n - 1. Otherwise band n uses entry n directly. If
        // frequencyBean or its lists are null, no range is set.
        if (SystemSetting.countryCode == "CN" || startFrequency == 630 && endFrequency == 698) {
            if (frequencyParamBean.frequencyBandIndex == 0) {
                popWindow.setFrequencyRange2(currF, arrayOf(intArrayOf(4, 6300, 6980, 1)))
            } else {
                DeviceGetAttrsUtils.frequencyBean?.frequencyLists?.let {
                    popWindow.setFrequencyRange2(
                        currF,
                        arrayOf(it[frequencyParamBean.frequencyBandIndex - 1])
                    )
                }
            }
        } else {
            DeviceGetAttrsUtils.frequencyBean?.frequencyLists?.let {
                popWindow.setFrequencyRange2(
                    currF,
                    arrayOf(it[frequencyParamBean.frequencyBandIndex])
                )
            }
        }
    }

    /**
     * 日本放送 动态设置频率范围
     *
     */
    private fun setSpecialVersionFrequencyRangeJapanBroadcast(currF: Float, popWindow: PickerFrequencyBandPopWindow) {
        popWindow.setFrequencyRange2(currF, SpecialCountryVersionGetDeviceBandInfoUtils.mJapanBroadcastFrequencyRangeList)
    }

    /**
     * 日本消费 动态设置频率范围
     *
     */
    private fun setSpecialVersionFrequencyRangeJapanConsumption(currF: Float, popWindow: PickerFrequencyBandPopWindow) {
        // 把currF换算成日本消费电子频率作为初始值
        val initCurF = SpecialCountryVersionGetDeviceBandInfoUtils.japanConsumptionFrequencyIntToFloat((currF * 1000 * 1.0f / 100).roundToInt())
        // The rounding matches the preselection in showFrequencyDialog: for example, 63.5 becomes
        // 635 before the helper converts it.
        popWindow.setFrequencyRange2(initCurF, SpecialCountryVersionGetDeviceBandInfoUtils.mJapanConsumptionFrequencyRangeList)
    }

    /**
     * Sends the receiver channel and then the transmitter. Each call returns early when its row
     * has no receiver or no usable transmitter. The adapter is not refreshed here; callers update
     * the row through changeItemFrequency.
     */
    fun setDeviceFrequency(paramBean: FrequencyParamBean, paramFrequency: Int?) {
        setChannelFrequency(paramBean, paramFrequency)
        setTxDeviceFrequency(paramBean, paramFrequency)

        //弹出加载Dialog，500ms后关闭
        showBaseLoadingDialog()
        // The dialog is closed on Main after about 500 ms, whether or not the device has replied.
        launch {
            delay(500)
            launch(Dispatchers.Main) {
                dismissBaseLoadingDialog()
            }
        }
    }

    /**
     * Unregisters both listeners registered in create and initView, so no later callbacks reach
     * this finished activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        receiveTimeCache.clear()
        BleConnectManager.unRegisterBleMessageReceiver(this)
        SaraSystemK9DeviceManager.unRegisterSaraSysDeviceListListener(this)
    }

    override fun onDeviceListChanged(offlineMap: Map<Int, SaraSystemBaseK9Device>) {

    }

    override fun onSubtitleClick() {

    }
}
