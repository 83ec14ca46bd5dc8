/*
 * Shows a plain list of strings, one text row per entry, inflated through data binding; the base
 * adapter type comes from BaseDeviceListAdapter.
 */
package com.valvolia.systemk9.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.valvolia.systemk9.R
import com.valvolia.systemk9.base.BaseDeviceListAdapter
import com.valvolia.systemk9.databinding.ItemDefaultTextBinding

/**
 * @fileName TextAdapter
 */
class TextAdapter() : BaseDeviceListAdapter<TextAdapter.TextViewHolder>() {
    /**
     * Replacing this list does not refresh the view; the caller must notify the adapter.
     */
    var dataList: List<String> = ArrayList()

    /**
     * The holder takes parent.context, so this adapter needs no context field set beforehand.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextViewHolder {
        // 使用Data Binding库加载视图
        val binding: ItemDefaultTextBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_default_text,
            parent,
            false
        )
        //返回视图
        return TextViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: TextViewHolder, position: Int) {
        //设置数据源
        holder.bindTo(dataList[position], position)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * 设备列表 ViewHolder
     * @property binding ItemDefaultTextBinding
     */
    inner class TextViewHolder(val binding: ItemDefaultTextBinding, var context: Context) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * bindTo 绑定数据
         * @param bean String
         * @param position Int
         */
        fun bindTo(bean: String, position: Int) {
            // Only the text is set; the position passed in has no effect on the row.
            binding.tvContent.text = bean
        }
    }
}
