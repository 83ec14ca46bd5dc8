/*
 * Shows a bottom dialog where the user picks a channel letter from a wheel and confirms it.
 * bindView fills the title, loads the letters A to H into the wheel with tcChannel preselected,
 * and has the OK button report the chosen letter to event, then close the dialog. Separately,
 * initKeyEvent wires a key view so a tap stores its value in textInput and shows it in the channel
 * field.
 */
package com.mitedex.commonres.ui.view

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.mitedex.commonres.R
import com.mitedex.commonres.databinding.DialogSysSetChannelBinding
import com.mitedex.commonres.ui.view.base.BaseRenameDialog

class SysDeviceChannelDialog(
    private val context: Context, private val title: String,private val tcChannel: String,
    private val textCount: Int = 5
) :  BaseRenameDialog(context) {
    /**
     * Inflated once on first access with no parent, so bindView and initKeyEvent touch the same
     * views.
     */
    val binding by lazy {
        DataBindingUtil.inflate<DialogSysSetChannelBinding>(
            layoutInflater,
            R.layout.dialog_sys_set_channel, null, false
        )
    }
    override fun bindView(): View {
        val style = com.valvolia.uikit.R.style.BottomDialogStyle
        clickOutsideDismiss = true

        binding?.apply {

            tvDialogTittle.text = title

            showHeadNav = false


            wheelView.setData(stringList)
            wheelView.defaultValue = tcChannel



            tvOk.setOnClickListener {
                // The wheel position indexes the same list given to setData, so position 2 gives
                // "C".
                val select = stringList[wheelView.currentPosition]
                event?.onComplete(select)
                dismiss()
            }
        }
        return binding!!.root
    }


    var textInput : String? = null

    private val stringList = mutableListOf("A","B","C","D","E","F","G","H")

    /**
     * Each key view needs its own call; a tap also swaps the channel field's background drawable.
     */
    fun initKeyEvent(tvKey : TextView,value : String){
        tvKey.setOnClickListener {
            textInput = value
            binding?.tvChannel?.text = value
            binding?.tvChannel?.background = ContextCompat.getDrawable(context,R.drawable.common_board_white_2)
        }
    }

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        super.setOnDismissListener(listener)
    }
}
