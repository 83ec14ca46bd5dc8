/*
 * Feeds a multi-type RecyclerView with device cards and, when contentType equals ContentWithAdd,
 * with an add tile as well. Each MainDeviceBean holds a device and display flags, and its view
 * type comes from isAdd. Device rows are data-bound RxTxViewHolder instances that receive
 * operateEvent when they are created, so the event should be set before any rows are built. Drag
 * and swipe callbacks are passed to the base adapter's move and removeAt.
 */
package com.valvolia.systemk9.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.valvolia.systemk9.R
import com.valvolia.systemk9.base.BaseMultiItemAdapter
import com.valvolia.systemk9.bean.SaraSystemBaseK9Device
import com.valvolia.systemk9.databinding.ItemMainDeviceInfoBinding
import com.valvolia.systemk9.listener.DragAndSwipeDataCallback
import com.valvolia.systemk9.ui.viewholder.RxTxViewHolder

/**
 * The same dataList is handed to the base adapter and also read directly when view types are
 * decided.
 */
class MainDeviceAdapter(var contentType: Int, var dataList: List<MainDeviceBean>) :
    BaseMultiItemAdapter<MainDeviceAdapter.MainDeviceBean>(dataList), DragAndSwipeDataCallback {
    var operateEvent: RxTxViewHolder.DeviceOperateEvent? = null

    class MainDeviceBean(
        var viewType: Int,
        var device: SaraSystemBaseK9Device,
        val sectionTitle: String = ""
    ) {
        /**
         * True only when sectionTitle equals ADD; with the default empty title the bean is a
         * device row.
         */
        val isAdd: Boolean
            get() = sectionTitle == ADD

        var deviceType: Int = 0
        var isSelectAll: Boolean = false
        var isRecord: Boolean = false
        var isShowCover: Boolean = false
    }


    class DeviceAddHolder(view : View) : RecyclerView.ViewHolder(view)
    /**
     * TYPE_DEVICE and ContentWithAdd share 10, and TYPE_ADD and ContentNoAdd share 11; contentType
     * is compared only with ContentWithAdd, so any other value leaves the add type unregistered.
     */
    companion object {
        const val ADD = "ADD"

        const val TYPE_DEVICE = 10
        const val ContentWithAdd = 10

        const val TYPE_ADD = 11
        const val ContentNoAdd = 11
    }

    val TAG = "MainDeviceAdapter"

    init {
        addItemType(TYPE_DEVICE, 
            object : BaseMultiItemAdapter.OnMultiItemAdapterListener<MainDeviceBean, RxTxViewHolder> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): RxTxViewHolder {
                val binding: ItemMainDeviceInfoBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_main_device_info, parent, false
                )
                val holder = RxTxViewHolder(binding, context)
                // operateEvent is read once per holder at creation, so later changes to it do not
                // reach holders that already exist.
                holder.setDeviceOperateEvent(operateEvent)
                return holder
            }

            override fun onBind(
                holder: RxTxViewHolder,
                position: Int,
                item: MainDeviceBean?
            ) {
                // A null item leaves the holder as it was; deviceType is passed along together
                // with the device.
                if (item != null) {
                    holder.bindTo(item.device, position, item.deviceType)
                }
            }

        })

        if(contentType == ContentWithAdd){
            addItemType(TYPE_ADD, object :
                BaseMultiItemAdapter.OnMultiItemAdapterListener<MainDeviceBean, DeviceAddHolder> {
                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int)
                : DeviceAddHolder {

                    val holder = DeviceAddHolder(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_device_add, parent, false)
                    )
                    return holder
                }

                // The add tile is a static layout, so there is nothing to bind.
                override fun onBind(holder: DeviceAddHolder, position: Int, item: MainDeviceBean?) {

                }
            })
        }


        //添加项目类型获取监听器
        onItemViewType(object : BaseMultiItemAdapter.OnItemViewTypeListener<MainDeviceBean> {
            // The type is read from dataList[position]: a bean titled ADD maps to TYPE_ADD, and
            // any other bean maps to TYPE_DEVICE.
            override fun onItemViewType(position: Int, list: List<MainDeviceBean>): Int {
                Log.d(TAG, "onItemViewType p=$position ,size=${dataList.size}" +
                        ",isAdd=${dataList[position].isAdd}")
                if (dataList[position].isAdd) {
                    return TYPE_ADD
                } else {
                    return TYPE_DEVICE
                }
            }

        })
    }

    /**
     * Sets isRecord on every bean and redraws; an empty list skips the redraw.
     */
    fun allDeviceRecord(isRecord: Boolean){
        if(dataList.isNotEmpty()){
            dataList.forEach {
                it.isRecord = isRecord
            }
            notifyDataSetChanged()
        }
    }



    /**
     * Called by the drag callback so that the data order follows the dragged row.
     */
    override fun dataMove(fromPosition: Int, toPosition: Int) {
        // 数据移动
        move(fromPosition, toPosition)
    }

    /**
     * Called by the swipe callback so that the swiped row's data is dropped.
     */
    override fun dataRemoveAt(position: Int) {
        // 数据移除
        removeAt(position)
    }


    /**
     * Has to run before holders are created, because onCreate hands this event to each new
     * RxTxViewHolder.
     */
    fun setRxTxDeviceOperateEvent(deviceOperateEvent: RxTxViewHolder.DeviceOperateEvent) {
        this.operateEvent = deviceOperateEvent
    }
}
