/*
 * Opens with two seek bars set to the mic and earphone gains passed in, and mirrors each bar's
 * progress in a text view as it moves. Tapping OK reads both bars' current progress, passes it to
 * the listener stored by setGainListener and dismisses. The listener is optional and is read only
 * at click time, so it may be set any time before OK; with none set, OK just closes the dialog.
 */
package com.valvolia.systemwitalk9base.dialog

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import com.valvolia.systemwitalk9base.R
import com.valvolia.systemwitalk9base.databinding.DialogSetMicEarphoneGainBinding
import com.mitedex.commonres.ui.dialog.MitedexBottomDialog
import com.mitedex.commonres.ui.view.SystemBubbleSeekBar

/**
 * 设置麦克风和耳机增益
 */
class WiTalk9BaseSetMicAndEarphoneGainDialog(context: Context, private val mMicGain: Int, private val mEarphoneGain: Int) : MitedexBottomDialog(context) {

    /**
     * Stays null until setGainListener is called; read only in the OK handler through a safe call.
     */
    private var mSetGainListener: SetGainListener? = null

    val binding: DialogSetMicEarphoneGainBinding by lazy {
        DataBindingUtil.inflate<DialogSetMicEarphoneGainBinding>(layoutInflater, R.layout.dialog_set_mic_earphone_gain, null, false)
    }


    override fun bindView(): View {
        // setProgress takes a Float here, so the Int gains are multiplied by 1.0f. The text views
        // are filled directly because the change listeners are only attached further down.
        binding.micSeekBar.setProgress(mMicGain * 1.0f)
        binding.earphoneSeekBar.setProgress(mEarphoneGain * 1.0F)
        binding.micGainTv.text = mMicGain.toString()
        binding.earphoneGainTv.text = mEarphoneGain.toString()
        binding.okTv.setOnClickListener {
            // Mic progress is passed first and earphone second, matching onConfirm's parameter
            // order.
            mSetGainListener?.onConfirm(binding.micSeekBar.progress, binding.earphoneSeekBar.progress)
            dismiss()
        }

        binding.micSeekBar.setOnProgressChangedListener(object : SystemBubbleSeekBar.OnProgressChangedListener {
            override fun onProgressChanged(bubbleSeekBar: SystemBubbleSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean) {
                binding.micGainTv.text = progress.toString()
            }

            // Only onProgressChanged updates the UI; this callback and getProgressOnFinally are
            // left empty in both listeners.
            override fun getProgressOnActionUp(bubbleSeekBar: SystemBubbleSeekBar?, progress: Int, progressFloat: Float) {
            }

            override fun getProgressOnFinally(bubbleSeekBar: SystemBubbleSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean) {
            }

        })

        binding.earphoneSeekBar.setOnProgressChangedListener(object : SystemBubbleSeekBar.OnProgressChangedListener {
            override fun onProgressChanged(bubbleSeekBar: SystemBubbleSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean) {
                binding.earphoneGainTv.text = progress.toString()
            }

            override fun getProgressOnActionUp(bubbleSeekBar: SystemBubbleSeekBar?, progress: Int, progressFloat: Float) {
            }

            override fun getProgressOnFinally(bubbleSeekBar: SystemBubbleSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean) {
            }
        })

        clickOutsideDismiss = true
        return binding.root
    }

    /**
     * Implemented by the caller to receive the confirmed values; it is called at most once per OK
     * tap.
     */
    interface SetGainListener {
        fun onConfirm(micGain: Int, earphone: Int)
    }

    fun setGainListener(listener: SetGainListener) {
        mSetGainListener = listener
    }
}
