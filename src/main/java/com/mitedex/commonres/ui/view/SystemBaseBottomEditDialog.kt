/*
 * Shows a bottom sheet with three action groups and an optional five-colour picker, and forwards
 * each tap to one `Event` listener held in `operateEvent`. The layout binding is created lazily
 * and shared by the text/icon setters, `bindView` and the colour methods. Calls made before
 * `bindView` land on the same views it later returns. `bindView` wires the three group clicks to
 * `Event` and registers this dialog as the colour picker's `ColorViewsClick`. Each colour tap then
 * moves the highlight and reports the colour's ordinal.
 */
package com.mitedex.commonres.ui.view

import android.content.Context
import android.content.DialogInterface
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.valvolia.uikit.widget.dialog.BottomDialog
import com.mitedex.commonres.R
import com.mitedex.commonres.databinding.DialogSysMenuBottomBinding
import com.mitedex.commonres.ui.listener.ColorViewsClick

class SystemBaseBottomEditDialog(
    context: Context,
    var showColorBar: Boolean,
    var showHead: Boolean = false
) : BottomDialog(context), ColorViewsClick {

    /**
     * Inflated with no parent on first access, whichever method touches it first, so setters may
     * run before `bindView` and their changes are kept.
     */
    private val binding: DialogSysMenuBottomBinding by lazy {
        DataBindingUtil.inflate(
            layoutInflater,
            R.layout.dialog_sys_menu_bottom,
            null,
            false
        )

    }

    /**
     * Sets a drawable resource as the background of the base dialog's `viewContent`.
     */
    fun setParentBackRound(backgroundRes: Int) {
        viewContent.background = ContextCompat.getDrawable(context, backgroundRes)
    }

    fun setLeftTextAndIcon(text: String, iconRes: Int) {
        binding.tvRename.text = text
        binding.ivRename.setImageResource(iconRes)
    }

    /**
     * Forces the middle group visible, so calling this after `setOffline(false)` shows it again;
     * call order decides the result.
     */
    fun setMiddleTextAndIcon(text: String, iconRes: Int) {
        binding.llEditGroup.visibility = View.VISIBLE
        binding.tvEditGroup.text = text
        binding.ivEditGroup.setImageResource(iconRes)
    }

    fun setRightTextAndIcon(text: String, iconRes: Int) {
        binding.tvDelete.text = text
        binding.ivDelete.setImageResource(iconRes)
    }


    /**
     * Builds the content view; the three group clicks call `operateEvent` only if it is non-null
     * at tap time, so the listener may be set after this runs.
     */
    override fun bindView(): View {
        clickOutsideDismiss = true
        val rootView = binding.root
        // Routes the picker's colour taps to the `onXxxClick` overrides below.
        binding.viewSelectColor.setColorViewClick(this@SystemBaseBottomEditDialog)
        showHeadNav = showHead

        binding.llRenameGroup.setOnClickListener {
            operateEvent?.onRename()
        }
        binding.llEditGroup.setOnClickListener {
            operateEvent?.onMiddleClick()
        }
        binding.llDeleteGroup.setOnClickListener {
            operateEvent?.onDeleteGroup()
        }

        if (showColorBar){
            binding.llColor.visibility = View.VISIBLE
        }else{
            binding.llColor.visibility = View.GONE
        }
        return rootView
    }

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        super.setOnDismissListener(listener)
    }



    /**
     * Single receiver for group and colour events; when null, taps still move the colour highlight
     * but notify nobody.
     */
    var operateEvent: Event? = null

    /**
     * Only hides the rename and middle groups; passing true leaves their current visibility
     * unchanged.
     */
    fun setOffline(online: Boolean) {
        if (!online) {
            binding.llRenameGroup.visibility = View.GONE
            binding.llEditGroup.visibility = View.GONE
        }
    }

    /**
     * Clears all five highlights first, so at most one is marked; indices are matched against
     * ordinals (0 to 4), e.g. 2 marks green. Any other value leaves none marked.
     */
    fun setColorState(index: Int) {
        setColorViewUnselected()
        when (index) {
            ColorGroup.ORANGE.ordinal ->
            {
                binding.viewSelectColor.llOrange.setBackground(ContextCompat.getDrawable(context, com.mitedex.commonres.R.drawable.common_board_white_9))
            }

            ColorGroup.YELLOW.ordinal -> {
                binding.viewSelectColor.llYellow.setBackground(ContextCompat.getDrawable(context, com.mitedex.commonres.R.drawable.common_board_white_9))
            }

            ColorGroup.GREEN.ordinal -> {
                binding.viewSelectColor.llGreen.setBackground(ContextCompat.getDrawable(context, com.mitedex.commonres.R.drawable.common_board_white_9))
            }

            ColorGroup.BLUE.ordinal -> {
                binding.viewSelectColor.llBlue.setBackground(ContextCompat.getDrawable(context, com.mitedex.commonres.R.drawable.common_board_white_9))
            }

            ColorGroup.PURPLE.ordinal -> {
                binding.viewSelectColor.llPurple.setBackground(ContextCompat.getDrawable(context, com.mitedex.commonres.R.drawable.common_board_white_9))
            }
        }
    }

    /**
     * Gives all five swatches the transparent board, which is the unselected look.
     */
    fun setColorViewUnselected(){
        binding.viewSelectColor.llOrange.setBackground(ContextCompat.getDrawable(context, com.mitedex.commonres.R.drawable.common_board_transparent))
        binding.viewSelectColor.llYellow.setBackground(ContextCompat.getDrawable(context, com.mitedex.commonres.R.drawable.common_board_transparent))
        binding.viewSelectColor.llGreen.setBackground(ContextCompat.getDrawable(context, com.mitedex.commonres.R.drawable.common_board_transparent))
        binding.viewSelectColor.llBlue.setBackground(ContextCompat.getDrawable(context, com.mitedex.commonres.R.drawable.common_board_transparent))
        binding.viewSelectColor.llPurple.setBackground(ContextCompat.getDrawable(context, com.mitedex.commonres.R.drawable.common_board_transparent))
    }


    /**
     * `onColorChanged` receives the `ColorGroup` ordinal of the tapped colour.
     */
    interface Event {
        fun onRename()
        fun onDeleteGroup()
        fun onColorChanged(index: Int)
        fun onMiddleClick()

    }

    /**
     * Callers and `setColorState` use the declaration order through `ordinal`, so reordering
     * entries changes the numbers sent to `onColorChanged`.
     */
    enum class ColorGroup(index: Int) {
        ORANGE(0), YELLOW(1), GREEN(2), BLUE(3), PURPLE(4)
    }

    /**
     * The highlight is updated before the listener is told, so it already shows the new choice
     * during `onColorChanged`.
     */
    override fun onOrangeClick() {
        setColorState(ColorGroup.ORANGE.ordinal)
        operateEvent?.onColorChanged(ColorGroup.ORANGE.ordinal)
    }

    override fun onYellowClick() {
        setColorState(ColorGroup.YELLOW.ordinal)
        operateEvent?.onColorChanged(ColorGroup.YELLOW.ordinal)
    }

    override fun onGreenClick() {
        setColorState(ColorGroup.GREEN.ordinal)
        operateEvent?.onColorChanged(ColorGroup.GREEN.ordinal)
    }

    override fun onBlueClick() {
        setColorState(ColorGroup.BLUE.ordinal)
        operateEvent?.onColorChanged(ColorGroup.BLUE.ordinal)
    }

    override fun onPurpleClick() {
        setColorState(ColorGroup.PURPLE.ordinal)
        operateEvent?.onColorChanged(ColorGroup.PURPLE.ordinal)
    }

}
