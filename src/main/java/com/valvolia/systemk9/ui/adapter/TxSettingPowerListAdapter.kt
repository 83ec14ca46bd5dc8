/*
 * Displays TxPowerInfoBean entries as rows with a single-choice selection stored in the beans' own
 * mIsSelected flags. update copies entries in and refreshes all rows, and onBindViewHolder fills
 * each row through ViewHolder.bindTo and attaches a SelectEvent handler. A click on an unselected
 * row reaches that handler, which drops clicks within 500 ms of the last accepted one, moves the
 * selection to the clicked entry, redraws every row and then passes the entry to the optional
 * callback.
 */
package com.valvolia.systemk9.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.valvolia.storagedb.bean.TxPowerInfoBean
import com.valvolia.systemk9.R
import com.valvolia.systemk9.databinding.ItemTxSettingPowerBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class TxSettingPowerListAdapter(private val mCallback: ((TxPowerInfoBean)->Unit)? = null) : RecyclerView.Adapter<TxSettingPowerListAdapter.ViewHolder>() {
    fun interface Event {
        fun onClick(bean: TxPowerInfoBean)
    }

    private val mDataList = ArrayList<TxPowerInfoBean>()
    /**
     * Time in ms of the last accepted click; rejected clicks leave it unchanged, so after an
     * accepted click at 1000 a click at 1300 is dropped and one at 1600 passes.
     */
    private var mLastClickTime: Long = 0L
    private var mLastSelectedDevice: TxPowerInfoBean? = null
    private fun checkClickTooFast(): Boolean {
        if (System.currentTimeMillis() - mLastClickTime < 500L) {
            return true
        } else {
            mLastClickTime = System.currentTimeMillis()
        }
        return false
    }

    /**
     * The caller's list is emptied after its items are copied, so callers cannot rely on its
     * contents afterwards.
     */
    fun update(dataList: MutableList<TxPowerInfoBean>) {
        mDataList.clear()
        mDataList.addAll(dataList)
        notifyDataSetChanged()
        dataList.clear()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemTxSettingPowerBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_tx_setting_power, parent, false)
        return ViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindTo(mDataList[position])
        if (mDataList[position].mIsSelected) {
            mLastSelectedDevice = mDataList[position]
        }
        // The handler is replaced on every bind, so it always works on the adapter's current list.
        holder.selectEvent = object : ViewHolder.SelectEvent {
            override fun onClickItem(clickDevice: TxPowerInfoBean) {
                if (checkClickTooFast()) return
                if (clickDevice.mIsSelected) return
                clickDevice.mIsSelected = true
                // Clearing every other entry keeps one selected bean, and the full refresh redraws
                // each row's highlight and text color.
                for (item in mDataList) {
                    if (item !== clickDevice) item.mIsSelected = false
                }
                mLastSelectedDevice = clickDevice
                notifyDataSetChanged()
                if (mCallback != null) {
                    mCallback.invoke(clickDevice)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    class ViewHolder(
        val binding: ItemTxSettingPowerBinding, val context: Context
    ) : RecyclerView.ViewHolder(binding.root), CoroutineScope by MainScope() {
        var selectEvent: SelectEvent? = null
        fun interface SelectEvent {
            fun onClickItem(clickDevice: TxPowerInfoBean)
        }

        fun bindTo(bean: TxPowerInfoBean) {
            val binding = this.binding
            // A non-empty mText is shown as is; otherwise a power of 0 shows the close label and
            // any other value, say 100, shows as "100mw".
            if (bean.mText.isEmpty()) {
                if (bean.mPower == 0) {
                    binding.powerTv.text = context.resources.getString(com.mitedex.commonres.R.string.common_close)
                } else {
                    binding.powerTv.text = "${bean.mPower}mw"
                }
            }else {
                binding.powerTv.text = bean.mText
            }
            binding.itemLl.isActivated = bean.mIsSelected
            if (bean.mIsSelected) {
                binding.powerTv.setTextColor(context.resources.getColor(com.mitedex.commonres.R.color.white))
            }else {
                binding.powerTv.setTextColor(context.resources.getColor(com.mitedex.commonres.R.color.gray_88))
            }
            binding.itemLl.setOnClickListener {
                if (bean.mIsSelected) return@setOnClickListener
                selectEvent?.onClickItem(bean)
            }
        }
    }
}
