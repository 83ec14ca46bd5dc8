/*
 * Shows a list of device groups in a RecyclerView, each as a folder icon, a colored dot, the group
 * name and a count of bound devices, optionally followed by one trailing "add group" cell.
 * dataList holds the rows, and getItemCount and getItemViewType add the extra cell based on
 * contentType. onBindViewHolder fills only the positions that fall inside dataList. Taps on a
 * row's folder icon or its more button go to the host through the Event interface, with the row's
 * bean and position. Every mutator edits dataList and then calls notifyDataSetChanged, so the
 * whole list is rebound.
 */
package com.valvolia.systemk9.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valvolia.storagedb.bean.k9Device.DeviceGroupBean
import com.valvolia.systemk9.R
import com.valvolia.systemk9.base.BaseDeviceListAdapter
import com.valvolia.systemk9.util.GroupAttributeUtils
import com.mitedex.commonres.ui.view.SystemBaseBottomEditDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * A contentType of 0 turns on the trailing add cell; any other value shows only the groups.
 */
class GroupDeviceAdapter(val mContext: Context, var contentType:Int) :
    BaseDeviceListAdapter<RecyclerView.ViewHolder>() {

      /**
       * Callbacks set by the host screen through event; both receive the bean read from dataList
       * at the position captured when the row was bound.
       */
      interface Event {
          fun onItemClick(info: DeviceGroupBean, position: Int)

          fun onGroupOperate(info: DeviceGroupBean,position: Int)

    }
    var event: Event? = null
    /**
     * Adapter position i shows dataList[i], and when contentType is 0 the position dataList.size
     * is the add cell.
     */
    val dataList  = mutableListOf<DeviceGroupBean>()
    /**
     * Only used to format the device count string.
     */
    var mTextContext = mContext

    /**
     * Each holder gets its own main-thread coroutine scope by delegation to MainScope.
     */
    class GroupInfoHolder(view: View) : RecyclerView.ViewHolder(view), CoroutineScope by MainScope() {
        val tvGroupName = itemView.findViewById<TextView>(R.id.tv_group_name)
        val ivFile = itemView.findViewById<ImageView>(R.id.iv_file)
        val ivDot = itemView.findViewById<ImageView>(R.id.iv_dot)
        val ivGroupMore = itemView.findViewById<ImageView>(R.id.iv_group_more)
        val tvDeviceCount = itemView.findViewById<TextView>(R.id.tv_device_count)
    }

    class GroupAddHolder(view: View) : RecyclerView.ViewHolder(view), CoroutineScope by MainScope() {
    }

    /**
     * Any non-zero viewType gets the add-cell layout; getItemViewType only ever returns 1 as its
     * non-zero value.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        Log.d(TAG, "onCreateViewHolder")
        // 0 = group info item, otherwise the "add group" item
        if (viewType == 0) {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_group_device_info, parent, false)
            return GroupInfoHolder(view)
        } else {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_group_add, parent, false)
            Log.d(TAG, "GroupAddHolder")
            return GroupAddHolder(view)
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast below relies on getItemViewType returning 0 for every position below
        // dataList.size; the add cell beyond that has nothing to bind.
        if (position < dataList.size) {  //填充数据
            val itemData: DeviceGroupBean = dataList[position]
            val infoHolder: GroupInfoHolder = holder as GroupInfoHolder
            infoHolder.tvGroupName!!.setText(itemData.groupName)
            // Counts the devices bound to this group through GroupAttributeUtils, and the count
            // fills the format argument of common_device_num_total.
            val deviceCount =
                GroupAttributeUtils.queryGroupBindDeviceListByMac(itemData).size

            infoHolder.tvDeviceCount!!.setText(
                mTextContext.getString(
                    com.mitedex.commonres.R.string.common_device_num_total,
                    deviceCount
                )
            )


            // Yellow is the fallback: a null colorType, or one that matches none of the listed
            // ColorGroup values, keeps these drawables.
            var drawable: Int =
                com.mitedex.commonres.R.drawable.ic_file_dir_yellow
            var dotDrawable: Int =
                com.mitedex.commonres.R.drawable.common_dot_yellow
            val colorType = itemData.colorType

            // colorType is compared against ColorGroup ordinals, so reordering that enum changes
            // which color a saved value shows; for example, a value equal to GREEN.ordinal selects
            // the green folder and dot.
            if (colorType != null) {
                if (colorType == SystemBaseBottomEditDialog.ColorGroup.ORANGE.ordinal) {
                    drawable =
                        com.mitedex.commonres.R.drawable.ic_file_dir_orange
                    dotDrawable =
                        com.mitedex.commonres.R.drawable.common_dot_orange
                } else if (colorType == SystemBaseBottomEditDialog.ColorGroup.YELLOW.ordinal) {
                    drawable =
                        com.mitedex.commonres.R.drawable.ic_file_dir_yellow
                    dotDrawable =
                        com.mitedex.commonres.R.drawable.common_dot_yellow
                } else if (colorType == SystemBaseBottomEditDialog.ColorGroup.GREEN.ordinal) {
                    drawable =
                        com.mitedex.commonres.R.drawable.ic_file_dir_green
                    dotDrawable =
                        com.mitedex.commonres.R.drawable.common_dot_green
                } else if (colorType == SystemBaseBottomEditDialog.ColorGroup.BLUE.ordinal) {
                    drawable =
                        com.mitedex.commonres.R.drawable.ic_file_dir_blue
                    dotDrawable =
                        com.mitedex.commonres.R.drawable.common_dot_blue
                } else if (colorType == SystemBaseBottomEditDialog.ColorGroup.PURPLE.ordinal) {
                    drawable =
                        com.mitedex.commonres.R.drawable.ic_file_dir_purple
                    dotDrawable =
                        com.mitedex.commonres.R.drawable.common_dot_purple
                }
            }
            infoHolder.ivFile!!.setImageResource(drawable)
            infoHolder.ivDot!!.setImageResource(dotDrawable)

            //编辑
            infoHolder.ivGroupMore!!.setOnClickListener {
                // Reads dataList when the user taps, using the position captured at bind time, so
                // an entry must still exist at that index.
                event?.onGroupOperate(dataList[position], position)
            }

            infoHolder.ivFile!!.setOnClickListener {
                event?.onItemClick(dataList[position], position)
            }
        } else {
            Log.d(TAG, "onBindViewHolder AddHolder")
        }
    }

    override fun getItemViewType(position: Int) : Int {
        // Example with contentType 0 and three groups: positions 0 to 2 return 0, and position 3
        // returns 1.
        return if (contentType==0&&position == dataList.size) 1 else 0
    }

    override fun getItemCount(): Int {
        Log.d(TAG, "getItemCount:"+dataList.size+",contentType="+contentType)
        // Adds one extra slot for the add cell when contentType is 0.
        return if (contentType==0) dataList.size + 1 else dataList.size
    }

    fun addGroup(group: DeviceGroupBean) {
        dataList.add(group)
        // Rebinds every row, which also installs new click listeners with fresh positions.
        notifyDataSetChanged()
    }

    //添加分组
    fun addGroupList(list: List<DeviceGroupBean>) {
        // An empty list is ignored, so it never clears the current groups; a non-empty list
        // replaces them.
        if (list.size > 0) {
            if (dataList.size > 0) {
                dataList.clear()
            }
            dataList.addAll(list)
            notifyDataSetChanged()
        }

    }


   fun setGroupDrawable(group:DeviceGroupBean,colorType:Int,position:Int){
       // The membership check uses equals on DeviceGroupBean, but the color is written at the
       // caller's position and the found index only goes into the log, so position must point at
       // that same group.
       if (dataList.size>0&&dataList.contains(group)){
           val index = dataList.indexOf(group)
           Log.d(TAG, "setGroupDrawable index=$index,position=$position")
           dataList[position].colorType =colorType
           notifyDataSetChanged()
       }
    }
    fun setGroupName(group: DeviceGroupBean,position:Int){
        if (dataList.size>0&&dataList.contains(group)){
            dataList.indexOf(group)
            // Copies the name from the passed bean into the entry at position, after checking that
            // the bean is in the list.
            dataList[position].groupName =group.groupName
            notifyDataSetChanged()
        }
    }


    //删除分组
    fun deleteGroup(group: DeviceGroupBean,position: Int) {
        if (dataList.size>0&&dataList.contains(group)){
            // Removes the first element equal to group, matched by equality rather than by
            // position.
            dataList.remove(group)
            notifyDataSetChanged()
        }
    }

}
