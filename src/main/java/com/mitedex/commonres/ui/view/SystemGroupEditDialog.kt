/*
 * Shows a bottom sheet with a five-swatch color picker and rename, edit and delete actions for a
 * group, and passes each tap to the optional operateEvent listener. The layout binding is inflated
 * lazily on first use, and bindView makes this dialog the click handler for the swatch view. A
 * swatch tap first redraws the highlight through setColorState, which clears every swatch and then
 * outlines the chosen one, and then reports the swatch index. An action tap only calls the
 * matching Event method.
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

class SystemGroupEditDialog( context: Context) : BottomDialog(context), ColorViewsClick {

    /**
     * When null, swatch taps still move the highlight, but nothing is reported and the action rows
     * do nothing.
     */
    var operateEvent: Event? = null

    // 枚举：颜色值
    // 定义枚举类型ColorGroup
    enum class ColorGroup(index: Int) {
        ORANGE(0),  // 橙色
        YELLOW(1),  // 黄色
        GREEN(2),   // 绿色
        BLUE(3),    // 蓝色
        PURPLE(4)   // 紫色
    }

    /**
     * Receives a color index from 0 to 4 and the three action taps; assign it through
     * operateEvent.
     */
    interface Event {
        fun onColorChanged(index: Int)


        fun onRename()
        fun onEditGroup()

        fun onDeleteGroup()
    }


    //控件绑定
    private val binding: DialogSysMenuBottomBinding by lazy {
        DataBindingUtil.inflate(
            layoutInflater, R.layout.dialog_sys_menu_bottom,
            null,
            false
        )
    }


    override fun bindView(): View {
        clickOutsideDismiss = true

        binding.run {
            // Sends the swatch taps to the on...Click overrides below.
            viewSelectColor.setColorViewClick(this@SystemGroupEditDialog)
            showHeadNav = false
            llRenameGroup.setOnClickListener {
                operateEvent?.onRename()
            }
            llEditGroup.setOnClickListener {
                operateEvent?.onEditGroup()
            }
            llDeleteGroup.setOnClickListener {
                operateEvent?.onDeleteGroup()
            }
        }

        return binding.root
    }

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        super.setOnDismissListener(listener)
    }

    /**
     * Example: index 3 clears all five swatches, then gives llBlue the white board; an index
     * outside 0 to 4 leaves every swatch transparent.
     */
    fun setColorState(index: Int) {
        setColorViewUnselected()
        when (index) {
            0 -> {
                binding.viewSelectColor.llOrange.background =
                    ContextCompat.getDrawable(context, R.drawable.common_board_white_9);
            }

            1 -> {
                binding.viewSelectColor.llYellow.background =
                    ContextCompat.getDrawable(context, R.drawable.common_board_white_9);

            }

            2 -> {
                binding.viewSelectColor.llGreen.background =
                    ContextCompat.getDrawable(context, R.drawable.common_board_white_9);

            }

            3 -> {
                binding.viewSelectColor.llBlue.background =
                    ContextCompat.getDrawable(context, R.drawable.common_board_white_9);

            }

            4 -> {
                binding.viewSelectColor.llPurple.background =
                    ContextCompat.getDrawable(context, R.drawable.common_board_white_9);

            }
        }
    }

    /**
     * Resets all five swatches so that at most one stays highlighted after setColorState.
     */
    fun setColorViewUnselected() {
        binding.viewSelectColor.llOrange.background =
            ContextCompat.getDrawable(context, R.drawable.common_board_transparent);
        binding.viewSelectColor.llYellow.background =
            ContextCompat.getDrawable(context, R.drawable.common_board_transparent);
        binding.viewSelectColor.llGreen.background =
            ContextCompat.getDrawable(context, R.drawable.common_board_transparent);
        binding.viewSelectColor.llBlue.background =
            ContextCompat.getDrawable(context, R.drawable.common_board_transparent);
        binding.viewSelectColor.llPurple.background =
            ContextCompat.getDrawable(context, R.drawable.common_board_transparent);
    }

    /**
     * Highlights first and then notifies, so the swatch already shows the new color when the
     * listener runs.
     */
    override fun onOrangeClick() {
        setColorState(ColorGroup.ORANGE.ordinal)
        operateEvent?.run {
            onColorChanged(ColorGroup.ORANGE.ordinal)
        }
    }


    override fun onYellowClick() {
        setColorState(ColorGroup.YELLOW.ordinal)
        operateEvent?.run {
            onColorChanged(ColorGroup.YELLOW.ordinal)
        }
    }


    override fun onGreenClick() {
        setColorState(ColorGroup.GREEN.ordinal)
        operateEvent?.run {
            onColorChanged(ColorGroup.GREEN.ordinal)
        }
    }

    override fun onBlueClick() {
        setColorState(ColorGroup.BLUE.ordinal)
        operateEvent?.run {
            onColorChanged(ColorGroup.BLUE.ordinal)
        }
    }

    override fun onPurpleClick() {
        setColorState(ColorGroup.PURPLE.ordinal)
        operateEvent?.run {
            onColorChanged(ColorGroup.PURPLE.ordinal)
        }
    }


}
