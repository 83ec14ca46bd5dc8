/*
 * Shows a full-screen, three-page guide overlay as a dialog. Each page's next button hides that
 * page and shows the following one. The last button closes the dialog, sets SystemSetting.newGuide
 * to false and notifies the caller. Each page change is also written to the view model's
 * guideStep, which the layout binding receives. Page images are swapped by device language before
 * the view is returned, and the back key is consumed so it cannot close the dialog. The
 * showGuideDialog extension creates the fragment, lets the caller configure it and shows it under
 * the tag "dialog".
 */
package com.garneren.eco.ui.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.valvolia.storagedb.config.SystemSetting
import com.garneren.eco.R
import com.garneren.eco.databinding.DialogNewGuideBinding
import com.garneren.eco.viewmodel.NewGuideViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.mitedex.commonres.R as CommonR

class NewGuideDialogFragment : DialogFragment(), DialogInterface.OnKeyListener {

    val TAG = "NewGuideDialogFragment"

    val mNewGuideViewModel: NewGuideViewModel by viewModel()

    /**
     * Inflated lazily on first access, once per fragment instance, with no parent; because it
     * calls requireContext, it must not be read before the fragment is attached.
     */
    val binding: DialogNewGuideBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(requireContext()),
            R.layout.dialog_new_guide, null, false
        )
    }

    /**
     * Nullable, so the dialog works without a listener; page three's button calls
     * onGuideThreeClick after dismissing.
     */
    var event: Event? = null

    interface Event {
        fun onGuideOneClick()
        fun onGuideTwoClick()
        fun onGuideThreeClick()
    }

    companion object {
        fun newInstance() = NewGuideDialogFragment()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Title removal has to be requested before the fragment's view becomes the dialog content,
        // which DialogFragment does after this method returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Routes key events to onKey so the back key can be consumed there.
        dialog.setOnKeyListener(this)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding.newGuideViewModel = mNewGuideViewModel

        // Each next handler writes the new step to the view model first and then switches
        // visibility directly, so the bound value and the visible page agree; for example, tapping
        // on page 1 sets guideStep to 2 and leaves only viewGuide2 visible.
        binding.viewGuide1.tvGuide1Next.setOnClickListener {
            mNewGuideViewModel.guideStep.value = 2
            Log.d(TAG, "tvGuide1Next guideStep.value=${mNewGuideViewModel.guideStep.value}")
            guideStepVisibility(2)
        }
        binding.viewGuide2.tvGuide2Next.setOnClickListener {
            mNewGuideViewModel.guideStep.value = 3
            guideStepVisibility(3)
            Log.d(TAG, "tvGuide2Next guideStep.value=${mNewGuideViewModel.guideStep.value}")
        }
        binding.viewGuide3.tvGuide3Next.setOnClickListener {
            Log.d(TAG, "tvGuide3Next ")
            // The dialog is dismissed first, then the flag is cleared, then the caller is told.
            dismiss()
            //停止guide
            SystemSetting.newGuide = false
            event?.onGuideThreeClick()
        }

        // For zh, the images set in the layout are kept; ru and ja get their own drawables, and
        // any other language, e.g. de, falls back to the en set, with the same five image views
        // replaced in each branch.
        requireContext().resources.configuration.locale.language.let {
            if (it != "zh") {
                if (it == "ru") {
                    binding.viewGuide1.ivGuideDevice.setImageResource(CommonR.drawable.img_guide_1_device_title_ru)
                    binding.viewGuide1.ivGuideAddDevice.setImageResource(CommonR.drawable.img_guide_1_add_device_ru)
                    binding.viewGuide1.ivGuideBottom.setImageResource(CommonR.drawable.img_guide_1_navigation_bottom_ru)
                    binding.viewGuide2.ivGuide2Sync.setImageResource(CommonR.drawable.img_guide_2_sync_xxh_ru)
                    binding.viewGuide3.ivGuide3Sync.setImageResource(CommonR.drawable.img_guide_3_xxh_ru)
                } else if (it == "ja") {
                    binding.viewGuide1.ivGuideDevice.setImageResource(CommonR.drawable.img_guide_1_device_title_ja)
                    binding.viewGuide1.ivGuideAddDevice.setImageResource(CommonR.drawable.img_guide_1_add_device_ja)
                    binding.viewGuide1.ivGuideBottom.setImageResource(CommonR.drawable.img_guide_1_navigation_bottom_ja)
                    binding.viewGuide2.ivGuide2Sync.setImageResource(CommonR.drawable.img_guide_2_sync_xxh_ja)
                    binding.viewGuide3.ivGuide3Sync.setImageResource(CommonR.drawable.img_guide_3_xxh_ja)
                } else {
                    binding.viewGuide1.ivGuideDevice.setImageResource(CommonR.drawable.img_guide_1_device_title_en)
                    binding.viewGuide1.ivGuideAddDevice.setImageResource(CommonR.drawable.img_guide_1_add_device_en)
                    binding.viewGuide1.ivGuideBottom.setImageResource(CommonR.drawable.img_guide_1_navigation_bottom_en)
                    binding.viewGuide2.ivGuide2Sync.setImageResource(CommonR.drawable.img_guide_2_sync_xxh_en)
                    binding.viewGuide3.ivGuide3Sync.setImageResource(CommonR.drawable.img_guide_3_xxh_en)
                }
            }
        }

        return binding.root
    }

    /**
     * Makes exactly one of the three page views visible for steps 1 to 3; any other value leaves
     * visibility unchanged.
     */
    fun guideStepVisibility(step: Int) {
        when (step) {
            1 -> {
                binding.viewGuide1.root.visibility = View.VISIBLE
                binding.viewGuide2.root.visibility = View.GONE
                binding.viewGuide3.root.visibility = View.GONE
            }
            2 -> {
                binding.viewGuide1.root.visibility = View.GONE
                binding.viewGuide2.root.visibility = View.VISIBLE
                binding.viewGuide3.root.visibility = View.GONE
            }
            3 -> {
                binding.viewGuide1.root.visibility = View.GONE
                binding.viewGuide2.root.visibility = View.GONE
                binding.viewGuide3.root.visibility = View.VISIBLE
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The window is stretched to fill the screen with a transparent background so the guide
        // layout covers the whole activity; this is done in onStart, once the dialog window
        // exists.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Returns true for both the down and up events of back, which stops back from cancelling
        // the dialog; other keys pass through.
        return keyCode == KeyEvent.KEYCODE_BACK
    }

}

fun AppCompatActivity.showGuideDialog(settings: NewGuideDialogFragment.() -> Unit): NewGuideDialogFragment {
    val dialogFragment = NewGuideDialogFragment.newInstance()
    // Configuration runs before show, so fields such as event are set before the dialog is
    // created.
    dialogFragment.settings()
    // Removing any existing fragment tagged "dialog" and adding this one happen in the same
    // transaction, which show commits.
    supportFragmentManager.beginTransaction().apply {
        supportFragmentManager.findFragmentByTag("dialog")?.let {
            remove(it)
        }
        dialogFragment.show(this, "dialog")
    }
    return dialogFragment
}
