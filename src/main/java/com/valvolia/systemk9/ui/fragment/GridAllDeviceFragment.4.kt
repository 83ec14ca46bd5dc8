package com.valvolia.systemk9.ui.fragment

import androidx.core.content.ContextCompat
import com.valvolia.cfdevice.bean.BleMessage
import com.valvolia.cfdevice.listener.BleMessageReceiver
import com.valvolia.systemk9.bean.SaraSystemBaseK9Device
import com.valvolia.systemk9.bean.SysMeshTcDevice
import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.valvolia.systemk9.databinding.FragmentAllDeviceBinding
import com.valvolia.systemk9.listener.AllDeviceFragmentListener
import com.valvolia.systemk9.listener.OnSaraSysDeviceListUpdateListener
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.TimeCoderUtils
import com.valvolia.zbase.arch.BaseVMFragment
import com.mitedex.commonres.ui.listener.AllDeviceMenuListener
import com.mitedex.commonres.utils.logtool.LogUtil

class GridAllDeviceFragment : BaseVMFragment<FragmentAllDeviceBinding>(), AllDeviceMenuListener,
    BleMessageReceiver, TimeCoderUtils.TimeCodeListener, OnSaraSysDeviceListUpdateListener, AllDeviceFragmentListener {
    private var mIsParentVisible = false
    var timerCount = 0
    var TIMECODE_FREETIME = 0
    var disconnectCount = 0
    var isToastOpenBle = false
    var isExitUpdateActivity = false
    /**
     * LinkedHashMap keeps entries in insertion order when iterated.
     */
    val infoMap: MutableMap<String, BleMessage> = LinkedHashMap()
    /**
     * Indexed by SysMeshTxDevice.frameRateIndex. The order differs from frameTcArrays, so the same
     * index names a different rate on each device type.
     */
    private val frameArrays = arrayOf(
        "24fps",
        "25fps",
        "29.97df",
        "29.97ndf",
        "30fps",
        "60fps",
    )
    /**
     * Indexed by SysMeshTcDevice.frameRateIndex. For example, index 0 is "23.976" here but "24fps"
     * in frameArrays. An index outside 0..6 throws.
     */
    private val frameTcArrays = arrayOf(
        "23.976",
        "24fps",
        "25fps",
        "29.97fps",
        "29.97df",
        "30fps",
        "60fps",
    )

    fun enableTopTimeCodeUi(isRun: Boolean) {
        if (isRun) {
            // Enabled before the scan. The else branch below turns it off again when no device
            // qualifies.
            binding.llRecord.isEnabled = true
            var isShown = false

            // The loop never breaks, so when several online main devices qualify, tvFp shows the
            // rate of the last one in adapter order.
            for (device in getAllDeviceAdapter().dataList) {
                if (device.isOnLine && device.isMainDevice) {
                    // SysMeshTxDevice 需要 timeCodeModel 不为 0 才显示 TC
                    // SysMeshTcDevice 只要是在线主设备即可
                    if ((device is SysMeshTxDevice && device.timeCodeModel != 0) || (device is SysMeshTcDevice)) {
                        isShown = true // 标记为需要显示

                        // 更新帧率 UI
                        if (device is SysMeshTxDevice) {
                            binding.tvFp.text = frameArrays[device.frameRateIndex].toString()
                        } else if (device is SysMeshTcDevice) {
                            binding.tvFp.text = frameTcArrays[device.frameRateIndex].toString()
                        }
                    }
                }
            }

            // 只有当找到了符合条件的设备才点亮
            if (isShown) {
                binding.tvTime.text = SaraSystemK9DeviceManager.timeCoderUtils.getTimeText()
                binding.tvTime.setTextColor(requireContext().getColor(com.mitedex.commonres.R.color.white))
                binding.llRecord.background = ContextCompat.getDrawable(requireContext(), com.mitedex.commonres.R.drawable.common_bg_half_bottom_orange_9)
            } else {
                // 没有在线的主设备，或者不发TC -> 熄灭
                binding.llRecord.isEnabled = false
                binding.tvTime.text = "--:--:--:--"
                binding.tvTime.setTextColor(requireContext().getColor(com.mitedex.commonres.R.color.gray_88))
                binding.llRecord.background = ContextCompat.getDrawable(requireContext(), com.mitedex.commonres.R.drawable.common_bg_half_bottom_gray_9)
            }
        } else {
            // 非运行状态：停止计时并熄灭
            SaraSystemK9DeviceManager.timeCoderUtils.stopTask()
            // The timer task is stopped just before this, so the placeholder text is not
            // overwritten by a running time code.
            binding.llRecord.isEnabled = false
            binding.tvTime.text = "--:--:--:--"
            binding.tvTime.setTextColor(requireContext().getColor(com.mitedex.commonres.R.color.gray_88))
            binding.llRecord.background = ContextCompat.getDrawable(requireContext(), com.mitedex.commonres.R.drawable.common_bg_half_bottom_gray_9)
        }
    }

    fun setParentVisible(parentVisible: Boolean) {
        LogUtil.d("Nickel", "setParentVisible parentVisible = $parentVisible")
        mIsParentVisible = parentVisible
    }

}
