/*
 * Lets the user pick one of sixteen styles, numbered 0 to 15, and returns the chosen number
 * through an optional callback. The starting choice comes from the constructor's style argument
 * and is kept in mStyle. Each tile click overwrites mStyle and calls setStyle, which hides every
 * selection marker and then shows the pair that belongs to the current mStyle. Only the confirm
 * button reports anything: if mStyle lies in 0..15 it invokes the callback and dismisses,
 * otherwise it shows a toast and stays open. A starting style outside that range, such as -1,
 * leaves no tile marked and forces a tap before confirming.
 */
package com.valvolia.systemwitalk9base.dialog

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import com.valvolia.systemwitalk9base.R
import com.valvolia.systemwitalk9base.databinding.DialogSelectStyleBinding
import com.valvolia.utilskit.ToastUtil
import com.mitedex.commonres.ui.dialog.MitedexBottomDialog

class WiTalk9BaseSelectStyleDialog(context: Context, style: Int, private val mCallback: ((Int) -> Unit)?) : MitedexBottomDialog(context) {

    /**
     * Kept only so the confirm handler can look up the toast text.
     */
    private var mContext:Context = context

    /**
     * Inflated once, on first access, with no parent and attachToParent false, so bindView can
     * return the unattached root to the base dialog.
     */
    val binding: DialogSelectStyleBinding by lazy {
        DataBindingUtil.inflate<DialogSelectStyleBinding>(layoutInflater, R.layout.dialog_select_style, null, false)
    }

    /**
     * Not range-checked on entry; any Int is accepted, and a value outside 0..15 just shows no
     * tile as selected.
     */
    private var mStyle: Int = style

    override fun bindView(): View {
        // Marks the initial style before any click happens; without this call the markers keep
        // whatever visibility the layout gives them until the first tap.
        setStyle()
        // Each of the sixteen tiles writes its own index (equal to the matching SELECTED_STYLE_n
        // value) and redraws; tiles never call the callback, so the choice stays provisional until
        // confirm.
        binding.style0Rl.setOnClickListener {
            mStyle = 0
            setStyle()
        }

        binding.style1Rl.setOnClickListener {
            mStyle = 1
            setStyle()
        }

        binding.style2Rl.setOnClickListener {
            mStyle = 2
            setStyle()
        }

        binding.style3Rl.setOnClickListener {
            mStyle = 3
            setStyle()
        }

        binding.style4Rl.setOnClickListener {
            mStyle = 4
            setStyle()
        }

        binding.style5Rl.setOnClickListener {
            mStyle = 5
            setStyle()
        }

        binding.style6Rl.setOnClickListener {
            mStyle = 6
            setStyle()
        }

        binding.style7Rl.setOnClickListener {
            mStyle = 7
            setStyle()
        }

        binding.style8Rl.setOnClickListener {
            mStyle = 8
            setStyle()
        }

        binding.style9Rl.setOnClickListener {
            mStyle = 9
            setStyle()
        }

        binding.style10Rl.setOnClickListener {
            mStyle = 10
            setStyle()
        }

        binding.style11Rl.setOnClickListener {
            mStyle = 11
            setStyle()
        }

        binding.style12Rl.setOnClickListener {
            mStyle = 12
            setStyle()
        }

        binding.style13Rl.setOnClickListener {
            mStyle = 13
            setStyle()
        }

        binding.style14Rl.setOnClickListener {
            mStyle = 14
            setStyle()
        }

        binding.style15Rl.setOnClickListener {
            mStyle = 15
            setStyle()
        }

        binding.confirmTv.setOnClickListener {
            // SELECTED_STYLE_0 and SELECTED_STYLE_15 are the bounds; for example mStyle 7 calls
            // back with 7 and closes, while -1 or 16 falls to the toast. With a null callback, a
            // valid choice still closes the dialog but reports nothing.
            if (mStyle in SELECTED_STYLE_0..SELECTED_STYLE_15) {
                mCallback?.invoke(mStyle)
                dismiss()
            } else {
                // The string comes from the shared commonres module's resources, not from this
                // module's R.
                ToastUtil.showToast(mContext.getString(com.mitedex.commonres.R.string.please_select_a_style))
            }
        }

        clickOutsideDismiss = true
        return binding.root
    }

    /**
     * 选择风格
     */
    private fun setStyle() {
        // Resets every checkmark first so that only one tile ends up marked after the when below;
        // GONE also removes these views from layout.
        binding.style0SelectedIv.visibility = View.GONE
        binding.style1SelectedIv.visibility = View.GONE
        binding.style2SelectedIv.visibility = View.GONE
        binding.style3SelectedIv.visibility = View.GONE
        binding.style4SelectedIv.visibility = View.GONE
        binding.style5SelectedIv.visibility = View.GONE
        binding.style6SelectedIv.visibility = View.GONE
        binding.style7SelectedIv.visibility = View.GONE
        binding.style8SelectedIv.visibility = View.GONE
        binding.style9SelectedIv.visibility = View.GONE
        binding.style10SelectedIv.visibility = View.GONE
        binding.style11SelectedIv.visibility = View.GONE
        binding.style12SelectedIv.visibility = View.GONE
        binding.style13SelectedIv.visibility = View.GONE
        binding.style14SelectedIv.visibility = View.GONE
        binding.style15SelectedIv.visibility = View.GONE

        // Background markers use INVISIBLE rather than GONE, so they keep their space and
        // switching the selection does not shift the tiles around.
        binding.style0SelectedBgIv.visibility = View.INVISIBLE
        binding.style1SelectedBgIv.visibility = View.INVISIBLE
        binding.style2SelectedBgIv.visibility = View.INVISIBLE
        binding.style3SelectedBgIv.visibility = View.INVISIBLE
        binding.style4SelectedBgIv.visibility = View.INVISIBLE
        binding.style5SelectedBgIv.visibility = View.INVISIBLE
        binding.style6SelectedBgIv.visibility = View.INVISIBLE
        binding.style7SelectedBgIv.visibility = View.INVISIBLE
        binding.style8SelectedBgIv.visibility = View.INVISIBLE
        binding.style9SelectedBgIv.visibility = View.INVISIBLE
        binding.style10SelectedBgIv.visibility = View.INVISIBLE
        binding.style11SelectedBgIv.visibility = View.INVISIBLE
        binding.style12SelectedBgIv.visibility = View.INVISIBLE
        binding.style13SelectedBgIv.visibility = View.INVISIBLE
        binding.style14SelectedBgIv.visibility = View.INVISIBLE
        binding.style15SelectedBgIv.visibility = View.INVISIBLE

        // No else branch: a value outside 0..15 leaves all markers hidden. Example: mStyle 3 shows
        // style3SelectedIv and style3SelectedBgIv while the other thirty stay hidden.
        when (mStyle) {
            SELECTED_STYLE_0 -> {
                binding.style0SelectedIv.visibility = View.VISIBLE
                binding.style0SelectedBgIv.visibility = View.VISIBLE
            }
            SELECTED_STYLE_1 -> {
                binding.style1SelectedIv.visibility = View.VISIBLE
                binding.style1SelectedBgIv.visibility = View.VISIBLE
            }
            SELECTED_STYLE_2 -> {
                binding.style2SelectedIv.visibility = View.VISIBLE
                binding.style2SelectedBgIv.visibility = View.VISIBLE
            }
            SELECTED_STYLE_3 -> {
                binding.style3SelectedIv.visibility = View.VISIBLE
                binding.style3SelectedBgIv.visibility = View.VISIBLE
            }
            SELECTED_STYLE_4 -> {
                binding.style4SelectedIv.visibility = View.VISIBLE
                binding.style4SelectedBgIv.visibility = View.VISIBLE
            }
            SELECTED_STYLE_5 -> {
                binding.style5SelectedIv.visibility = View.VISIBLE
                binding.style5SelectedBgIv.visibility = View.VISIBLE
            }
            SELECTED_STYLE_6 -> {
                binding.style6SelectedIv.visibility = View.VISIBLE
                binding.style6SelectedBgIv.visibility = View.VISIBLE
            }
            SELECTED_STYLE_7 -> {
                binding.style7SelectedIv.visibility = View.VISIBLE
                binding.style7SelectedBgIv.visibility = View.VISIBLE
            }
            SELECTED_STYLE_8 -> {
                binding.style8SelectedIv.visibility = View.VISIBLE
                binding.style8SelectedBgIv.visibility = View.VISIBLE
            }
            SELECTED_STYLE_9 -> {
                binding.style9SelectedIv.visibility = View.VISIBLE
                binding.style9SelectedBgIv.visibility = View.VISIBLE
            }
            SELECTED_STYLE_10 -> {
                binding.style10SelectedIv.visibility = View.VISIBLE
                binding.style10SelectedBgIv.visibility = View.VISIBLE
            }
            SELECTED_STYLE_11 -> {
                binding.style11SelectedIv.visibility = View.VISIBLE
                binding.style11SelectedBgIv.visibility = View.VISIBLE
            }
            SELECTED_STYLE_12 -> {
                binding.style12SelectedIv.visibility = View.VISIBLE
                binding.style12SelectedBgIv.visibility = View.VISIBLE
            }
            SELECTED_STYLE_13 -> {
                binding.style13SelectedIv.visibility = View.VISIBLE
                binding.style13SelectedBgIv.visibility = View.VISIBLE
            }
            SELECTED_STYLE_14 -> {
                binding.style14SelectedIv.visibility = View.VISIBLE
                binding.style14SelectedBgIv.visibility = View.VISIBLE
            }
            SELECTED_STYLE_15 -> {
                binding.style15SelectedIv.visibility = View.VISIBLE
                binding.style15SelectedBgIv.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Each constant equals its index, and the tile listeners write the plain numbers, so both must
     * stay in step; adding a style means touching the constants, the confirm range, the reset
     * lists, the when and a new listener.
     */
    companion object {
        const val SELECTED_STYLE_0 = 0
        const val SELECTED_STYLE_1 = 1
        const val SELECTED_STYLE_2 = 2
        const val SELECTED_STYLE_3 = 3
        const val SELECTED_STYLE_4 = 4
        const val SELECTED_STYLE_5 = 5
        const val SELECTED_STYLE_6 = 6
        const val SELECTED_STYLE_7 = 7
        const val SELECTED_STYLE_8 = 8
        const val SELECTED_STYLE_9 = 9
        const val SELECTED_STYLE_10 = 10
        const val SELECTED_STYLE_11 = 11
        const val SELECTED_STYLE_12 = 12
        const val SELECTED_STYLE_13 = 13
        const val SELECTED_STYLE_14 = 14
        const val SELECTED_STYLE_15 = 15
    }
}
