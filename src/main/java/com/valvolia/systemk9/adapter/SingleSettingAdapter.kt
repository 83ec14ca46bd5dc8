/*
 * Shows option strings as single-choice buttons, drawing the chosen row orange and the others
 * gray. The selection lives in mapSelect, a map from position to selected flag. initMap seeds it
 * when the first view holder is created, using the saved frame-rate index or the main device's
 * frameRateIndex. A click reports the position through Event, saves it in
 * SystemK9Setting.fPIndexBySync and redraws all rows, while selectItem changes the selection from
 * code without firing the event.
 */
package com.valvolia.systemk9.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.valvolia.storagedb.config.SystemK9Setting
import com.valvolia.systemk9.base.BaseQuickAdapter
import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.mitedex.commonres.R
import com.mitedex.commonres.databinding.ViewItemSingleModelBinding

class SingleSettingAdapter(
    private val mContext: Context,
    var dataList: MutableList<String>,
    var tag: String? = ""
) :
    BaseQuickAdapter<String, SingleSettingAdapter.SingleViewHolder>(dataList) {
    var selectEvent: Event? = null
    val mapSelect: HashMap<Int, Boolean> = HashMap()
    /**
     * The last clicked position, used to ignore repeated clicks on the same row. Its start value
     * of -1 matches no row, so the first click always goes through.
     */
    var selectIndex = -1
    var textSize = 16f

    fun addAll(arrays: Array<String>) {
        dataList.clear()
        dataList.addAll(arrays)
        notifyDataSetChanged()
    }


    fun clearMap() {
        // Assumes the keys run from 0 to size-1 and sets those keys to false without removing any.
        if (mapSelect.size > 0) {
            for (k in 0 until mapSelect.size) {
                mapSelect[k] = false
            }
        }
    }

    /**
     * Selects from code: no Event callback fires, the setting is not written and selectIndex keeps
     * its value.
     */
    fun selectItem(index: Int) {
        if (mapSelect.size > 0) {
            for (k in 0 until mapSelect.size) {
                mapSelect[k] = false
            }
        }
        mapSelect[index] = true
        notifyDataSetChanged()
    }

    fun setTvSingleAttrSize(size: Float) {
        textSize = size
    }

    fun initMap(context: Context) {
        val frameRateArr = context.resources.getStringArray(R.array.frame_rate)
        var index = SystemK9Setting.fPIndexBySync
        // index 读取配置设置默认选项
        SaraSystemK9DeviceManager.systemDeviceList.forEach {
            if (it is SysMeshTxDevice) {
                val sysMeshTxDevice = it as SysMeshTxDevice
                // This check runs for every entry, so when several devices are marked main, the
                // last one in the list decides the index.
                if (sysMeshTxDevice.mainDevice == true) {
                    index = sysMeshTxDevice.frameRateIndex
                }
            }
        }
        // The keys are sized by the frame_rate array, not by dataList; an index outside that range
        // is added as an extra key.
        for (k in frameRateArr.indices) {
            mapSelect[k] = false
        }
        mapSelect[index] = true
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): SingleViewHolder {
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.view_item_single_model, parent, false
        ) as ViewItemSingleModelBinding
        // Seeds the selection only while the map is still empty, so a selection set earlier by
        // selectItem is kept.
        if (mapSelect.size == 0) {
            initMap(parent.context)
        }
        return SingleViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: SingleViewHolder, position: Int, item: String?) {
        // A position missing from the map is first stored as false, so isSelect is never null
        // here.
        val isSelect = if (mapSelect.containsKey(position)) {
            mapSelect[position]
        } else {
            mapSelect[position] = false
            mapSelect[position]
        }
        holder.bindTo(dataList[position], position, isSelect!!)
    }

    interface Event {
        fun onSelect(position: Int)
    }


    inner class SingleViewHolder(val binding: ViewItemSingleModelBinding, val context: Context) :
        RecyclerView.ViewHolder(binding.root) {
        val TAG = "SingleViewHolder"

        fun bindTo(frame: String, position: Int, isSelect: Boolean) {
            binding.tvSingleAttr.text = frame
            binding.tvSingleAttr.textSize = textSize
            if (isSelect) {
                binding.tvSingleAttr.background =
                    AppCompatResources.getDrawable(context, R.drawable.common_item_orange_6b_4)
                binding.tvSingleAttr.setTextColor(context.getColor(R.color.white))
            } else {
                binding.tvSingleAttr.background =
                    AppCompatResources.getDrawable(context, R.drawable.common_item_gray_29_5)
                binding.tvSingleAttr.setTextColor(context.getColor(R.color.gray_88))
            }
            binding.tvSingleAttr.setOnClickListener {
                Log.d(TAG,"onSelect position=${position},selectIndex=${selectIndex}")
                if (position == selectIndex) {
                    return@setOnClickListener
                }
                selectEvent?.onSelect(position)
                selectIndex = position

                // 帧率记录状态
                SystemK9Setting.fPIndexBySync = position

                // The position was just saved to fPIndexBySync, which initMap reads as its default
                // the next time the map is seeded. Clearing before setting the new key leaves a
                // single true entry.
                clearMap()
                mapSelect[position] = true
                // Redraws the whole list because the previously selected row must also lose its
                // highlight.
                notifyDataSetChanged()
            }
        }
    }
}
