/*
 * Bottom dialog that lists groups in a RecyclerView and lets the adapter track how many earphones
 * are still unassigned. When OK is pressed it returns the dialog's list to the callback. setData
 * must come before the dialog is shown, because bindView hands mDataList to the adapter only once.
 * The adapter reports changes through two channels: its constructor lambda with the remaining
 * count, and an OnRemindCountListener with an enough/not-enough flag. Both rebuild the
 * remaining-count text with the number highlighted.
 */
package com.valvolia.systemwitalk9base.dialog

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.databinding.DataBindingUtil
import com.valvolia.systemwitalk9base.R
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvolia.systemwitalk9base.adapter.WiTalk9BaseSimpleGroupListAdapter
import com.valvolia.systemwitalk9base.bean.WiTalk9BaseSimpleGroupBean
import com.valvolia.systemwitalk9base.databinding.DialogGroupBinding
import com.mitedex.commonres.decoration.LinearSpaceItemDecoration
import com.mitedex.commonres.ui.dialog.MitedexBottomDialog
import com.mitedex.commonres.utils.CommonDensityUtil

class WiTalk9BaseGroupDialog constructor(context: Context, mCallback: (List<WiTalk9BaseSimpleGroupBean>) -> Unit) : MitedexBottomDialog(context) {
    private val mCallback: (List<WiTalk9BaseSimpleGroupBean>) -> Unit = mCallback

    val binding: DialogGroupBinding by lazy { DataBindingUtil.inflate(
        layoutInflater, R.layout.dialog_group
        , null, false) }

    private lateinit var mListAdapter : WiTalk9BaseSimpleGroupListAdapter

    private val mDataList: MutableList<WiTalk9BaseSimpleGroupBean> = ArrayList()

    private val mContext : Context = context

    /**
     * Copies the entries into the dialog's own list and then empties the caller's list, so the
     * caller must not expect dataList to keep its contents.
     */
    fun setData(dataList: MutableList<WiTalk9BaseSimpleGroupBean>) {
        mDataList.clear()
        mDataList.addAll(dataList)
        dataList.clear()
    }

    override fun bindView(): View {
        binding.apply {
            mListAdapter = WiTalk9BaseSimpleGroupListAdapter() {remindEarphoneCount ->    //编号按钮通知当前还可分配多少个耳机
                setRemindEarphoneText(mContext.getString(com.mitedex.commonres.R.string.remaining_earphones_can_be_assigned_tip).format(remindEarphoneCount), remindEarphoneCount)
            }
            mListAdapter.mListener = object :WiTalk9BaseSimpleGroupListAdapter.OnRemindCountListener {   //监听是否耳机分配完了
                override fun onEarphoneRemindedCountEnough(isEnough: Boolean) {
                    // INVISIBLE rather than GONE keeps the tip's space reserved, so the layout
                    // does not shift as the flag toggles.
                    tipNoRemainedEarphoneTv.visibility = if (isEnough) View.INVISIBLE else View.VISIBLE
                    setRemindEarphoneText(mContext.getString(com.mitedex.commonres.R.string.remaining_earphones_can_be_assigned_tip).format(mListAdapter.remindEarphoneCount), mListAdapter.remindEarphoneCount)
                }
            }
            val linearLayoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            dataRv.addItemDecoration(LinearSpaceItemDecoration(CommonDensityUtil.sp2px(getContext(), 12f),
                1))
            dataRv.layoutManager = linearLayoutManager
            dataRv.setHasFixedSize(true)
            (dataRv.itemAnimator)?.changeDuration = 0
            dataRv.adapter = mListAdapter
            mListAdapter.updateData(mDataList)
            okTv.setOnClickListener {
                // This passes the same mDataList instance the adapter was given, not a copy.
                mCallback.invoke(mDataList)
                dismiss()
            }
        }

        clickOutsideDismiss = true

        return binding.root
    }

    private fun setRemindEarphoneText(fullTip: String, remainedCount: Int) {
        val spannableString = SpannableString(fullTip)
        // Colours the first place where the count's digits appear in the formatted text. For a
        // count of 12, the span covers two characters starting at that index.
        val remainedCntIndex = fullTip.indexOf(remainedCount.toString())
        val separateColor = mContext.getColor(com.mitedex.commonres.R.color.color_FF6B00)
        spannableString.setSpan(
            ForegroundColorSpan(separateColor),	//改变颜色的Span
            remainedCntIndex,						//开始Span的起始位置
            remainedCntIndex + remainedCount.toString().length,//结束Span的终止位置，也可以用一个int值直接表示
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE	//控制从起始位置插入文本时Span是否生效
        )
        binding.remainEarphoneCountTv.setText(spannableString)
    }
}
