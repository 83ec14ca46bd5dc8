/*
 * Hosts a single WiTalk9BasePlatformFragment in container_fl and forwards the device write
 * callbacks and missing-attribute callbacks it receives to that fragment. On a fresh start the
 * fragment is added with a replace transaction. After recreation, the instance the fragment
 * manager restored is reused instead, so forwarding reaches the fragment that is actually shown.
 * The device icon, the back action and the system back button all close the screen.
 */
package com.valvolia.systemwitalk9base.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.valvolia.device.bean.CustomMsgId
import com.valvolia.device.bean.WiTalk9BaseCompactAttributesBean
import com.valvolia.systemwitalk9base.R
import com.valvolia.systemwitalk9base.databinding.ActivityWitalk9BaseControlPlatformBinding
import com.valvolia.systemwitalk9base.fragment.WiTalk9BasePlatformFragment
import com.mitedex.commonres.ui.listener.ViewTitleBarClick

class WiTalk9BaseControlPlatformActivity : WiTalk9BaseBaseActivity(), ViewTitleBarClick {
    val binding : ActivityWitalk9BaseControlPlatformBinding by lazy {
        DataBindingUtil.setContentView<ActivityWitalk9BaseControlPlatformBinding>(
            this,
            R.layout.activity_witalk_9_base_control_platform
        ).also {
            it.lifecycleOwner = this
            rootView = it.root
            setupWindowInsets()
        }
    }

    /**
     * This instance is created with the activity, or taken from the fragment manager when it is
     * restored, and the callbacks below are forwarded to it.
     */
    private var mPlatformFragment: WiTalk9BasePlatformFragment = WiTalk9BasePlatformFragment()

    /**
     * Sets up the fragment after the base create, using savedInstanceState to tell a fresh start
     * from a restore.
     */
    override fun create(savedInstanceState: Bundle?) {
        super.create(savedInstanceState)
        initFragment(savedInstanceState)
    }

    override fun initView() {
        // Tapping the device icon closes the screen.
        binding.ivDevice.setOnClickListener { finish() }
    }

    override fun startObserve() {

    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun onBack() = finish()

    override fun onSubtitleClick() {
    }

    /**
     * Calls finish() explicitly after the default back handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Received messages are not handled on this screen.
     */
    override fun onReceiveMsg(msgId: Int, device: WiTalk9BaseCompactAttributesBean) {
    }

    override fun customWriteCommandCallBack(
        vid: Int,
        pid: Int,
        chId: Int,
        attrId: Int,
        msgId: Int,
        ack: Int,
        type: Int,
        updateType: Int,
        value: Byte
    ) {
        super.customWriteCommandCallBack(vid, pid, chId, attrId, msgId, ack, type, updateType, value)
        // Forwards only while the fragment is added and not detached; callbacks that arrive before
        // the add transaction runs, or after a detach, are dropped.
        if (mPlatformFragment.isAdded && !mPlatformFragment.isDetached){
            mPlatformFragment.customWriteCommandCallBack(vid, pid, chId, attrId, msgId, ack, type, updateType, value)
        }
    }

    /**
     * This callback skips the base implementation and only forwards, under the same attach check
     * as the write callback.
     */
    override fun customAttrsNotExistCallBack(vid: Int, pid: Int, chid: Int, msgId: CustomMsgId, ack: Int) {
        if (mPlatformFragment.isAdded && !mPlatformFragment.isDetached){
            mPlatformFragment.customAttrsNotExistCallBack(vid, pid, chid, msgId, ack)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initFragment(savedInstanceState: Bundle?) {
        // A null bundle means a fresh start, so the field's instance is placed in container_fl.
        // commit() runs later, so isAdded stays false until the transaction executes.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.container_fl, mPlatformFragment).commit()
        } else {
            (supportFragmentManager.findFragmentById(R.id.container_fl) as? WiTalk9BasePlatformFragment)?.let {
                mPlatformFragment = it
            }
        }
    }

}
