/*
 * Lists the record files stored on the current mesh TX device, and sends play, pause, stop and
 * delete commands for them over mesh messages. initView keeps the current device only if it is a
 * SysMeshTxDevice, sets up the adapter, registers for device updates and starts a paged load. Each
 * load reply reaches onDeviceItemChanged, which merges files into the adapter's dataList and
 * dataRecordMap and asks for the next page until the device's total is reached. Row taps from
 * RecordFileAdapter send commands built from a file's serialNumber, and the matching replies
 * update per-row state in mapSelect. Loads and deletes each pair a CountDownLatch with a timed
 * wait on IO, which retries the load or offers a reload when no reply arrives.
 */
package com.valvolia.systemk9.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvolia.cfdevice.manager.BleMessageManager2
import com.valvolia.systemk9.R
import com.valvolia.systemk9.adapter.RecordFileAdapter
import com.valvolia.systemk9.bean.SaraSystemBaseK9Device
import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.valvolia.systemk9.bean.SysMeshTxUploadFile
import com.valvolia.systemk9.databinding.ActivityRecordFileManagerBinding
import com.valvolia.systemk9.listener.OnSaraSysDeviceListUpdateListener
import com.valvolia.systemk9.util.DeviceGetAttrsUtils
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.util.TxMeshCommand
import com.valvolia.utilskit.util.GsonUtils
import com.valvolia.utilskit.util.ToastUtils
import com.valvolia.zbase.arch.BaseVMActivity
import com.mitedex.commonres.ui.listener.ViewTitleBarClick
import com.mitedex.commonres.ui.view.base.CommonSimpleDialog
import com.mitedex.commonres.utils.MeshParserUtils
import com.mitedex.commonres.utils.logtool.LogUtil
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RecordFileManagerActivity : BaseVMActivity(), ViewTitleBarClick,
    OnSaraSysDeviceListUpdateListener {

    /**
     * Lazy, so the first read of binding calls setContentView, which inflates the layout and makes
     * it the screen's content. Until some code touches binding, the screen has no content view.
     */
    val binding: ActivityRecordFileManagerBinding by lazy {
        DataBindingUtil.setContentView<ActivityRecordFileManagerBinding>(
            this,
            R.layout.activity_record_file_manager
        ).apply {
            lifecycleOwner = this@RecordFileManagerActivity
            rootView = root
            setupWindowInsets()
        }
    }

    /**
     * Set in initAdapter. initView runs initAdapter before it registers the device listener and
     * before the first load, so every later callback can read it.
     */
    private lateinit var recordFileAdapter: RecordFileAdapter
    /**
     * Load passes left. startGetFileFromTxByIndex sets it to 3, and each pass of
     * getFileFromTxByIndexWithRepeat uses one, so one load makes at most three passes before
     * timeouts stop retrying.
     */
    private var mGetFileRepeat: Int = 0
    /**
     * Stays null when the current device is not a SysMeshTxDevice. Every send is then skipped
     * through ?.let or an early return, and file-list replies are dropped because the address
     * comparison fails.
     */
    private var currTxDevice: SysMeshTxDevice? = null
    /**
     * Page index for the older txGetAudioFile flow. It is reset to 0 for each load pass and raised
     * by one each time a new file is added.
     */
    var startIndex = 0
    /**
     * Total file count reported by the device in the newer load flow. The timeout retry runs only
     * while fewer files than this are listed, so no retry happens while it is still 0.
     */
    private var mRecordFileTotalCount = 0
    /**
     * File chosen in the delete dialog; a successful delete reply removes this exact object from
     * dataList.
     */
    private var mSysMeshTxUploadFile: SysMeshTxUploadFile? = null
    /**
     * Replaced by a new latch for each delete. The delete reply counts it down, and a count still
     * above zero after the 5 s wait means the delete timed out.
     */
    private var mDeleteCountDownLatch = CountDownLatch(1)
    /**
     * Replaced by a new latch for each page request in getFileFormTxByIndexNew. Any file-list
     * reply from this device counts it down before the 6 s wait ends.
     */
    private var mLoadCountDownLatch = CountDownLatch(1)
    /**
     * Row of the file awaiting deletion. deleteFile uses it to look up the file's serial in
     * dataList, and the success branch removes it as a key from mMapHide and mapSelect.
     */
    var mDeletePosition = -1
    var currPlayingPosition = -1


    override fun create(savedInstanceState: Bundle?) {

    }

    override fun initView() {
        val currentDevice = SaraSystemK9DeviceManager.currentDevice
        if (currentDevice is SysMeshTxDevice) {
            currTxDevice = currentDevice
        }
        // Order matters: initAdapter creates the lateinit recordFileAdapter, and both the listener
        // registered next and the load started after it read that adapter.
        initUi()
        initAdapter()
        setListener()
        startGetFileFromTxByIndex()
    }

    override fun onBack() {
        onBackPressed()
    }

    override fun onSubtitleClick() {
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun startObserve() {
    }

    /**
     * Unregisters so the device manager stops calling back into this activity once it is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        SaraSystemK9DeviceManager.unRegisterSaraSysDeviceListListener(this)
    }

    fun setListener() {
        SaraSystemK9DeviceManager.registerSaraSysDeviceListListener(this)
    }

    fun initUi() {
        binding.apply {
            viewTitle.setTitleBarEvent(this@RecordFileManagerActivity)
            viewTitle.tvMainTitle.text = getString(com.mitedex.commonres.R.string.common_file_record)
            viewTitle.tvMainTitle.visibility = View.VISIBLE
        }
    }

    fun initAdapter() {
        recordFileAdapter = RecordFileAdapter()
        val layoutManager = LinearLayoutManager(this@RecordFileManagerActivity)
        binding.rvRecordFile.layoutManager = layoutManager
        binding.rvRecordFile.adapter = recordFileAdapter
        binding.rvRecordFile.setHasFixedSize(true)
        binding.rvRecordFile.itemAnimator?.changeDuration = 0
        // Every row action becomes one mesh message. Its payload is the row's serialNumber as two
        // bytes from intToTwoBytes, reversed, followed by one state byte: 0 stops, 1 plays and 2
        // pauses, going by the inline comments and the values chosen below.
        recordFileAdapter.event = object : RecordFileAdapter.Event {
            override fun onItemPlay(
                fileBean: SysMeshTxUploadFile,
                isPlay: Boolean,
                position: Int,
                beforePosition: Int
            ) {
                LogUtil.d(
                    "MyRecordFileManager",
                    "onItemPlay position = $position, isPlay = $isPlay beforePosition = $beforePosition"
                )
                // Drops taps whose positions are out of range, such as a stale position after a
                // delete shrank dataList. A beforePosition of -1 passes this check and is handled
                // below.
                if (position >= recordFileAdapter.dataList.size || beforePosition >= recordFileAdapter.dataList.size || recordFileAdapter.dataList.size <= 0) {
                    return
                }
                DeviceGetAttrsUtils.k9ProductControlBeanList
                // Runs as a coroutine on Main, so the 500 ms pause between stopping the old row
                // and starting the new one does not block the UI thread.
                launch(Dispatchers.Main) {
                    var hasPrePaus = false
                    // Only when switching away from another valid row is that row stopped first.
                    // For example, before=2 and position=5 sends stop for row 2's serial, waits
                    // 500 ms, then sends play or pause for row 5.
                    if (beforePosition != position && beforePosition != -1 && beforePosition < recordFileAdapter.dataList.size) {
                        //停止播放之前的位置的
                        currTxDevice?.let {
                            hasPrePaus = true
                            recordFileAdapter.notifyBeforePosition(beforePosition)
                            val serialNumber =
                                MeshParserUtils.intToTwoBytes(recordFileAdapter.dataList[beforePosition].serialNumber)
                            serialNumber.reverse()
                            val playState = byteArrayOf(0)
                            val command =
                                if (it.deviceType == SysContant.TYPE_XTX) TxMeshCommand.XTX_SET_PLAY_STATE else TxMeshCommand.txSetPlayState
                            BleMessageManager2.sendMessageToMesh(
                                it.address,
                                command,
                                serialNumber + playState
                            )
                        }
                    }
                    Log.d(
                        TAG,
                        "onItemClick beforePosition = ${beforePosition}" +
                                ",hasBefore = $hasPrePaus"
                    )
                    // The wait follows only a stop that was actually sent, so the first tap, or
                    // another tap on the same row, sends at once.
                    if (hasPrePaus) {
                        delay(500)
                    }
                    // isPlay true sends 1 and false sends 2, the same value onItemPausePosition
                    // sends to pause.
                    val bit = if (isPlay) 1 else 2
                    currTxDevice?.let {
                        val serialNumber =
                            MeshParserUtils.intToTwoBytes(recordFileAdapter.dataList[position].serialNumber)
                        serialNumber.reverse()
                        val playState = byteArrayOf(bit.toByte())
                        val command =
                            if (it.deviceType == SysContant.TYPE_XTX) TxMeshCommand.XTX_SET_PLAY_STATE else TxMeshCommand.txSetPlayState
                        BleMessageManager2.sendMessageToMesh(
                            it.address,
                            command,
                            serialNumber + playState
                        )
                    }
                }
            }

            override fun onItemDelete(fileBean: SysMeshTxUploadFile, position: Int) {
                LogUtil.d(
                    "MyRecordFileManager",
                    "onItemDelete fileBean.name = ${fileBean.fileName} position = $position"
                )
                // Same bounds check as onItemPlay. Nothing is sent here; the delete waits for the
                // user to confirm in showDeleteDialog.
                if (position >= recordFileAdapter.dataList.size || recordFileAdapter.dataList.size <= 0) {
                    return
                }
                showDeleteDialog(fileBean, position)
            }

            override fun onItemStop(fileBean: SysMeshTxUploadFile, position: Int) {
                LogUtil.d(
                    "MyRecordFileManager",
                    "onItemStop fileBean.name = ${fileBean.fileName} position = $position"
                )
                if (position >= recordFileAdapter.dataList.size || recordFileAdapter.dataList.size <= 0) {
                    return
                }
                //停止播放
                currTxDevice?.let {
                    val serialNumber =
                        MeshParserUtils.intToTwoBytes(recordFileAdapter.dataList[position].serialNumber)
                    // Every serial or index sent from this screen reverses the two bytes from
                    // intToTwoBytes before sending, so a new command must do the same to match.
                    serialNumber.reverse()
                    val playState = byteArrayOf(0)
                    val command =
                        if (it.deviceType == SysContant.TYPE_XTX) TxMeshCommand.XTX_SET_PLAY_STATE else TxMeshCommand.txSetPlayState
                    BleMessageManager2.sendMessageToMesh(
                        it.address,
                        command,
                        serialNumber + playState
                    )
                }
            }

            override fun onItemPausePosition(fileBean: SysMeshTxUploadFile, position: Int) {
                LogUtil.d(
                    "MyRecordFileManager",
                    "onPausePosition fileBean.name = ${fileBean.fileName} position = $position"
                )
                if (position >= recordFileAdapter.dataList.size || recordFileAdapter.dataList.size <= 0) {
                    return
                }
                //暂停播放
                currTxDevice?.let {
                    val serialNumber =
                        MeshParserUtils.intToTwoBytes(recordFileAdapter.dataList[position].serialNumber)
                    serialNumber.reverse()
                    val playState = byteArrayOf(2)
                    val command =
                        if (it.deviceType == SysContant.TYPE_XTX) TxMeshCommand.XTX_SET_PLAY_STATE else TxMeshCommand.txSetPlayState
                    BleMessageManager2.sendMessageToMesh(
                        it.address,
                        command,
                        serialNumber + playState
                    )
                }
            }
        }
    }

    override fun onDeviceListChanged(offlineMap: Map<Int, SaraSystemBaseK9Device>) {
    }

    /**
     * Single entry point for device replies. Only SysMeshTxDevice updates are handled, dispatched
     * by reply code, and each feature accepts either its XTX or its regular command code.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onDeviceItemChanged(
        device: SaraSystemBaseK9Device,
        type: Int,
        code: Int,
        dataArray: ByteArray
    ) {
        if (device is SysMeshTxDevice) {
            LogUtil.d(
                "MyRecordFileManager",
                "onDeviceItemChanged code = ${Integer.toHexString(code)} dataArray = ${
                    MeshParserUtils.bytesToHex(
                        dataArray, false
                    )
                }"
            )
            when (code) {
                TxMeshCommand.txGetAudioFile, TxMeshCommand.XTX_GET_AUDIO_FILE -> {
                    // The parsed file is read from the device object; if there is none, the reply
                    // adds nothing.
                    val sysMeshTxUploadFile = device.sysMeshTxUploadFile ?: return
                    if (currTxDevice?.address != device.address) {
                        return
                    }
                    // Adds files only while the list is shorter than the device's total.
                    // dataRecordMap, keyed by serialNumber, keeps a repeated reply from adding the
                    // same file twice.
                    if (device.recordFileTotal > 0 && device.recordFileTotal > recordFileAdapter.dataList.size) {
                        if (!recordFileAdapter.dataRecordMap.containsKey(sysMeshTxUploadFile.serialNumber)) {
                            recordFileAdapter.dataRecordMap[sysMeshTxUploadFile.serialNumber] =
                                sysMeshTxUploadFile
                            recordFileAdapter.dataList.add(sysMeshTxUploadFile)
                            // Requests the next file 500 ms later by raising startIndex. For
                            // example, a total of 3 with 1 file listed asks for index 1, and
                            // requests stop once the list reaches 3.
                            if (recordFileAdapter.dataList.size < device.recordFileTotal) {
                                //可继续获取下一个文件
                                launch {
                                    delay(500)
                                    startIndex++
                                    Log.d(TAG, "继续获取tx录音文件 startIndex:$startIndex")
                                    getFileFormTxByIndex()
                                }
                            }
                        }
                        recordFileAdapter.notifyDataSetChanged()
                        // Scrolls to the row just appended at the end of the list.
                        val lastPosition = recordFileAdapter.dataList.size - 1
                        binding.rvRecordFile.scrollToPosition(lastPosition)
                    }
                }

                TxMeshCommand.txGetAudioFileNew, TxMeshCommand.XTX_GET_AUDTO_FILE_NEW -> {
                    LogUtil.d(
                        "MyRecordFileManager",
                        "recordFileTotal = ${device.recordFileTotal}" +
                                ", dataList.size = ${recordFileAdapter.dataList.size}" +
                                ", keys=${recordFileAdapter.dataRecordMap.keys}" +
                                " startIndex = $startIndex"
                    )
                    if (currTxDevice?.address != device.address) {
                        return
                    }
                    // Any file-list reply from this device counts the load latch down, so the 6 s
                    // watcher in getFileFormTxByIndexNew does not treat the request as timed out.
                    mLoadCountDownLatch.countDown()
                    dismissBaseLoadingDialog()

                    // A 4-byte reply is not read for files here. The next request instead starts
                    // after the highest serial seen: keys {0,1,2} ask for 3, and an empty map asks
                    // for 1.
                    if (dataArray.size == 4) {
                        getFileFormTxByIndexNew(getCurrentMaxSerialNumber() + 1)
                    } else {
                        if (device.sysMeshTxUploadFileList.size > 0) {
                            // The total is refreshed from each reply that carries files.
                            mRecordFileTotalCount = device.recordFileTotal
                            if (mRecordFileTotalCount > 0 && recordFileAdapter.dataList.size < mRecordFileTotalCount) {
                                for (uploadFile in device.sysMeshTxUploadFileList) {
                                    LogUtil.d(
                                        "MyRecordFileManager",
                                        "onDeviceItemChanged fileInfo = ${GsonUtils.toJson(uploadFile)}"
                                    )
                                    // Deduplicates by serialNumber, so overlapping pages or
                                    // repeated replies add each file once.
                                    if (!recordFileAdapter.dataRecordMap.containsKey(uploadFile.serialNumber)) {
                                        recordFileAdapter.dataRecordMap[uploadFile.serialNumber] =
                                            uploadFile
                                        recordFileAdapter.dataList.add(uploadFile)
                                    }
                                }
                                // Paging continues while the highest serial + 1 is below the
                                // total. With a total of 10 and a highest serial of 4, serial 5 is
                                // requested after 500 ms; once serials 0 to 9 are listed, 10 < 10
                                // fails and loading ends.
                                if (getCurrentMaxSerialNumber() + 1 < mRecordFileTotalCount) {
                                    //可继续获取下一个文件
                                    LogUtil.d(
                                        "MyRecordFileManager",
                                        "getFileFormTxByIndexNew continute2 "
                                    )
                                    launch {
                                        delay(500)
                                        LogUtil.d(
                                            "MyRecordFileManager",
                                            "getCurrentMaxSerialNumber() continute4 "
                                        )
                                        getFileFormTxByIndexNew(getCurrentMaxSerialNumber() + 1)
                                    }
                                }
                                recordFileAdapter.notifyDataSetChanged()
                                // Files are appended in arrival order, and the view goes back to
                                // the first row after each page.
                                binding.rvRecordFile.scrollToPosition(0)
                            }
                        }
                    }
                }

                TxMeshCommand.txUpdatePlayState, TxMeshCommand.XTX_UPDATE_PLAY_STATE -> {
                    // State is read from currTxDevice, not from the reply's device parameter,
                    // which this lambda parameter shadows. The row whose serialNumber equals
                    // currFileSerial gets currFilePlayState in mapSelect, but only if mapSelect
                    // already holds that position; otherwise the row is left unchanged.
                    currTxDevice?.let { device ->
                        Log.d(TAG, "onDeviceItemChanged currFileSerial:${device.currFileSerial},PlayState:${device.currFilePlayState}")
                        recordFileAdapter.dataList.forEach {
                            Log.d(TAG, "onDeviceItemChanged serialNumber:${it.serialNumber},mapSelect=${recordFileAdapter.mapSelect}")
                            if (device.currFileSerial == it.serialNumber) {
                                val currFilePosition = recordFileAdapter.dataList.indexOf(it)
                                Log.d(TAG, "onDeviceItemChanged index:$currFilePosition")
                                if (recordFileAdapter.mapSelect.containsKey(currFilePosition)) {
                                    recordFileAdapter.mapSelect[currFilePosition] =
                                        device.currFilePlayState
                                    recordFileAdapter.notifyItemChanged(currFilePosition)
                                }
                            }
                        }
                    }
                }

                TxMeshCommand.txDeleteRecordFile, TxMeshCommand.XTX_DELETE_RECORD_FILE -> {
                    LogUtil.d(
                        "MyRecordFileManager",
                        "删除文件 fileName = ${mSysMeshTxUploadFile?.fileName}" + " dataArray = ${
                            MeshParserUtils.bytesToHex(
                                dataArray, false
                            )
                        }"
                    )
                    // Only 4-byte replies are handled. Byte 3 is the result: 0 means success,
                    // going by the inline comment, and any other value shows the failure toast.
                    if (dataArray.size == 4) {
                        // Counted down before the result is checked, so a reported failure also
                        // stops the 5 s timeout dialog from appearing.
                        mDeleteCountDownLatch.countDown()
                        if (dataArray[3] == 0.toByte()) {
                            //删除成功
                            mSysMeshTxUploadFile?.let { curMeshTxUploadFile ->
                                if (recordFileAdapter.dataList.contains(curMeshTxUploadFile)) {
                                    // mMapHide and mapSelect are keyed by row position, so the
                                    // deleted row's own key is removed from both.
                                    recordFileAdapter.mMapHide.remove(mDeletePosition)
                                    recordFileAdapter.dataList.remove(curMeshTxUploadFile)
                                    recordFileAdapter.mapSelect.remove(mDeletePosition)
                                    if (recordFileAdapter.mapSelect.isNotEmpty()) {
                                        // The remaining entries are rebuilt as keys 0 until
                                        // mapSelect.size, all reset to 0, so keys match the
                                        // shifted positions.
                                        val size = recordFileAdapter.mapSelect.size
                                        recordFileAdapter.mapSelect.clear()
                                        for (i in 0 until size) {
                                            recordFileAdapter.mapSelect.put(i, 0)
                                        }
                                    }
                                    // Serials are renumbered to match list positions. For example,
                                    // deleting the middle file of serials 0, 1, 2 leaves 0, 1, and
                                    // later stop, play and delete commands send these new values.
                                    recordFileAdapter.dataList.forEachIndexed { index, sysMeshTxUploadFile ->
                                        sysMeshTxUploadFile.serialNumber = index
                                    }
                                    Log.d(TAG, "onItemDelete mapSelect=${recordFileAdapter.mapSelect}")
                                    recordFileAdapter.notifyDataSetChanged()
                                }
                            }
                        } else {
                            ToastUtils.showLong(getString(com.mitedex.commonres.R.string.delete_record_file_failed))
                        }
                    }
                }

                TxMeshCommand.txUpdateRecordState, TxMeshCommand.XTX_UPDATE_RECORD_STATE -> {
                    LogUtil.d(
                        "MyRecordFileManager",
                        "设备录音状态改变" + "recordFileAdapter.dataList.size = ${recordFileAdapter.dataList.size}" +
                                " dataArray = ${MeshParserUtils.bytesToHex(dataArray, false)}"
                    )
                    // A 1-byte record-state reply: 0 reloads the whole list after 200 ms on Main,
                    // and any other value closes this screen.
                    if (dataArray.size == 1) {
                        if (dataArray[0]==0.toByte()) {//未录音
                            launch(Dispatchers.IO) {
                                delay(200)
                                launch(Dispatchers.Main) {
                                    startGetFileFromTxByIndex()
                                }
                            }
                        }else{//录音中
                            finish()
                        }
                    }
                }

                TxMeshCommand.txSetPlayState, TxMeshCommand.XTX_SET_PLAY_STATE -> {

                }

                // After a format, the list is reloaded from index 0.
                TxMeshCommand.TX_FORMAT, TxMeshCommand.XTX_FORMAT -> {//格式化完成刷新
                    startGetFileFromTxByIndex()
                }

            }
        }
    }

    /**
     * Highest serialNumber key seen so far, or 0 when there is none. An empty map and a map
     * holding only serial 0 both give 0, so both make the next request ask for 1.
     */
    private fun getCurrentMaxSerialNumber(): Int {
        return if (recordFileAdapter.dataRecordMap.isNotEmpty()) {
            recordFileAdapter.dataRecordMap.keys.max()
        } else {
            0
        }
    }

    /**
     * Older paging request: sends startIndex as two reversed bytes through the retrying send. Only
     * the txGetAudioFile reply branch calls it.
     */
    private fun getFileFormTxByIndex() {
        val txDevice = currTxDevice ?: return
        Log.d(
            TAG,
            "startIndex 序号：${
                MeshParserUtils.bytesToHex(
                    MeshParserUtils.intToTwoBytes(
                        startIndex
                    ), false
                )
            }"
        )
        val startIndexParam = MeshParserUtils.intToTwoBytes(startIndex)
        startIndexParam.reverse()
        val command =
            if (txDevice.deviceType == SysContant.TYPE_XTX) TxMeshCommand.XTX_GET_AUDIO_FILE else TxMeshCommand.txGetAudioFile
        BleMessageManager2.sendSingleMeshMessageReTry(
            txDevice.address, command, startIndexParam, null
        )
    }

    /**
     * Starts a full reload: shows the loading dialog and allows three passes; the dialog is
     * dismissed by the first reply or by the timeout watcher.
     */
    fun startGetFileFromTxByIndex() {
        showBaseLoadingDialog()
        mGetFileRepeat = 3
        getFileFromTxByIndexWithRepeat()
    }


    /**
     * Each pass clears the adapter, resets startIndex to 0 and requests index 0, so a retry
     * rebuilds the list rather than appending to it.
     */
    private fun getFileFromTxByIndexWithRepeat() {
        recordFileAdapter.clear()
        startIndex = 0
        mGetFileRepeat--
        mDeletePosition = 0
        LogUtil.d("MyRecordFileManager", "getFileFromTxByIndexWithRepeat getFileFormTxByIndexNew ")
        getFileFormTxByIndexNew(startIndex)
    }

    /**
     * Newer paging request: the parameter is the serial to start from. The file-list reply branch
     * passes the highest serial seen + 1.
     */
    private fun getFileFormTxByIndexNew(startIndexParam: Int) {
        val txDevice = currTxDevice ?: return
        LogUtil.d(
            "MyRecordFileManager",
            "getFileFormTxByIndexNew startIndexParam = $startIndexParam" +
                    " startIndexParam 序号：${
                        MeshParserUtils.bytesToHex(
                            MeshParserUtils.intToTwoBytes(
                                startIndexParam
                            ), false
                        )
                    }"
        )
        // Clears the device's cached reply fields before sending, so the next reply's list is not
        // mixed with files from the previous page.
        txDevice.sysMeshTxUploadFileList.clear()
        txDevice.sysMeshTxUploadFile = null
        mLoadCountDownLatch = CountDownLatch(1)

        val startIndexParamByte = MeshParserUtils.intToTwoBytes(startIndexParam)
        startIndexParamByte.reverse()
        // Payload is the two reversed index bytes followed by a trailing byte 5, three bytes in
        // all; index 3, for example, sends the reversed bytes of 3 and then 5.
        val startIndexParamNew = ByteArray(startIndexParamByte.size + 1)
        System.arraycopy(
            startIndexParamByte, 0,
            startIndexParamNew, 0, startIndexParamByte.size
        )
        startIndexParamNew[startIndexParamByte.size] = 5.toByte()
        val command =
            if (txDevice.deviceType == SysContant.TYPE_XTX) TxMeshCommand.XTX_GET_AUDTO_FILE_NEW else TxMeshCommand.txGetAudioFileNew
        BleMessageManager2.sendSingleMeshMessageReTry(
            txDevice.address, command, startIndexParamNew, null
        )

        // Captured locally, so this watcher waits on the latch for its own request even after a
        // later request replaces mLoadCountDownLatch.
        val loadLatch = mLoadCountDownLatch
        launch(Dispatchers.IO) {
            loadLatch
                .await(6000, TimeUnit.MILLISECONDS)
            dismissBaseLoadingDialog()
            // A count still at 1 after 6 s means no reply came, and counting down marks that
            // timeout as handled. A retry also needs fewer listed files than mRecordFileTotalCount
            // and passes left; for example, a total of 8 with 5 listed and mGetFileRepeat 2 clears
            // the list and reloads from index 0.
            if (loadLatch.count.toInt() != 0) {
                loadLatch.countDown()
                launch(Dispatchers.Main) {
                    if (recordFileAdapter.dataList.size < mRecordFileTotalCount && mGetFileRepeat > 0) {
                        getFileFromTxByIndexWithRepeat()
                    }
                }
            }
        }
    }

    /**
     * The file and position are stored, and deleteFile started, only on confirm. With currTxDevice
     * null, confirming just closes the dialog.
     */
    fun showDeleteDialog(fileBean: SysMeshTxUploadFile, position: Int) {
        val deleteDialog = CommonSimpleDialog(this)
        deleteDialog.show()
        val content = getString(com.mitedex.commonres.R.string.common_delete_content)
        deleteDialog.setTitleAndContent(null, content)
        deleteDialog.setBtnOkBg(com.mitedex.commonres.R.drawable.common_bg_rightbottom_orange_46)
        deleteDialog.event = object : CommonSimpleDialog.Event {
            override fun onConfirm() {
                deleteDialog.dismiss()
                currTxDevice?.let {
                    mSysMeshTxUploadFile = fileBean
                    mDeletePosition = position
                    deleteFile()
                }
            }

            override fun onCancel() {
                deleteDialog.dismiss()
            }
        }
    }

    /**
     * Sends stop for the file, waits 1 s, then sends the delete with the same reversed serial
     * bytes through the retrying send. The success, failure and timeout paths are decided by the
     * reply branch and the watcher below.
     */
    fun deleteFile() {
        //每次删除都等待新的回复
        mDeleteCountDownLatch = CountDownLatch(1)
        launch(Dispatchers.Main) {
            showBaseLoadingDialog()
            currTxDevice?.let {
                //停止播放
                val serialNumber =
                    MeshParserUtils.intToTwoBytes(recordFileAdapter.dataList[mDeletePosition].serialNumber)
                serialNumber.reverse()
                val playState = byteArrayOf(0)
                var command =
                    if (it.deviceType == SysContant.TYPE_XTX) TxMeshCommand.XTX_SET_PLAY_STATE else TxMeshCommand.txSetPlayState
                BleMessageManager2.sendMessageToMesh(
                    it.address,
                    command,
                    serialNumber + playState
                )
                delay(1000)
                command =
                    if (it.deviceType == SysContant.TYPE_XTX) TxMeshCommand.XTX_DELETE_RECORD_FILE else TxMeshCommand.txDeleteRecordFile
                BleMessageManager2.sendSingleMeshMessageReTry(
                    currTxDevice!!.address, command, serialNumber, null
                )
            }

            // Launched after the 1 s wait and the sends above finish in this Main coroutine, so
            // the 5 s timeout counts from the delete request.
            launch(Dispatchers.IO) {
                mDeleteCountDownLatch
                    .await(5000, TimeUnit.MILLISECONDS)
                dismissBaseLoadingDialog()
                // A count above zero means no delete reply arrived within 5 s; the watcher counts
                // the latch down and offers a reload.
                if (mDeleteCountDownLatch.count.toInt() != 0) {
                    mDeleteCountDownLatch.countDown()
                    launch(Dispatchers.Main) {
                        showReloadRecordFileDialog()
                    }
                }
            }
        }
    }

    /**
     * Confirming rebuilds the list from the device starting at index 0, and cancelling leaves the
     * current list as it is.
     */
    fun showReloadRecordFileDialog() {
        val reloadDialog = CommonSimpleDialog(this)
        reloadDialog.show()
        reloadDialog.apply {
            setTitleAndContent(
                null,
                getString(com.mitedex.commonres.R.string.delete_record_file_timeout)
            )
            setBtnOkBg(com.mitedex.commonres.R.drawable.common_bg_rightbottom_orange_46)
            event = object : CommonSimpleDialog.Event {
                override fun onConfirm() {
                    reloadDialog.dismiss()
                    startGetFileFromTxByIndex()
                }

                override fun onCancel() {
                    reloadDialog.dismiss()
                }
            }
        }
    }

}
