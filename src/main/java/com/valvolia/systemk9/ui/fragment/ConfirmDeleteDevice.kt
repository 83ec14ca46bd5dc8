package com.valvolia.systemk9.ui.fragment

import com.valvolia.systemk9.bean.SaraSystemBaseK9Device
import com.mitedex.commonres.R
import com.mitedex.commonres.ui.view.base.CommonSimpleDialog

/**
 * Only asks for confirmation; GridAllDeviceDeleteDeviceEvent receives the device and its position and
 * acts on confirm.
 */
internal fun GridAllDeviceFragment.confirmDeleteDevice(device: SaraSystemBaseK9Device, position: Int) {
    val dialog = CommonSimpleDialog(requireContext())
    dialog.show()
    dialog.setTitleAndContent(null, mTextContext.getString(R.string.common_delete_device_tip))
    dialog.setBtnOkBg(R.drawable.common_bg_rightbottom_red)
    dialog.event = GridAllDeviceDeleteDeviceEvent(dialog, this, device, position)
}
