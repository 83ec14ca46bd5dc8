/*
 * Shows device groups as a RecyclerView list in which each row has a name, a device count, a
 * color-coded folder and dot, and a check mark. Groups live in dataList and the selection lives in
 * mapSelect, keyed by row position. Each mutator edits one of these and then calls
 * notifyDataSetChanged, so every row is redrawn from them. A row click first goes to the outside
 * Event listener and then toggles that row's selection through selectEvent. Adding or deleting
 * groups does not touch mapSelect, so a selection stays tied to its old index.
 */
package com.valvolia.systemk9.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.valvolia.storagedb.bean.k9Device.DeviceGroupBean
import com.valvolia.systemk9.R
import com.valvolia.systemk9.base.BaseDeviceListAdapter
import com.mitedex.commonres.ui.view.SystemBaseBottomEditDialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class GroupDeviceManagerAdapter(val mContext: Context) :
    BaseDeviceListAdapter<RecyclerView.ViewHolder>() {
    /**
     * Set from outside by the host; while it is null, a row click only toggles the selection.
     */
    private var event: Event? = null

    fun getEvent(): Event? {
        return event
    }

    fun setEvent(event: Event?) {
        this.event = event
    }

    interface Event {
        fun onGroupOperate(
            info: DeviceGroupBean,
            position: Int
        )

        fun onItemClick(
            info: DeviceGroupBean,
            position: Int
        )
    }

    interface SelectEvent {
        fun onSelect(
            res: Boolean,
            position: Int
        )
    }

    /**
     * List order is the adapter's position order, and the keys of mapSelect are indices into this
     * list.
     */
    val dataList: MutableList<DeviceGroupBean> = ArrayList()
    //选中的位置
    val mapSelect = HashMap<Int, Boolean>()

    /**
     * Clears first so that keys past the current size are dropped, then marks each index; with 3
     * groups the map becomes {0:true, 1:true, 2:true}.
     */
    fun selectAllDevice() {
        if (mapSelect.size > 0) {
            Log.d(TAG, "mapSelect: ${mapSelect.size}, mapSelect.clear")
            mapSelect.clear()
        }
        for (p in dataList.indices) {
            mapSelect[p] = true
        }
        notifyDataSetChanged()
    }

    fun clearSelect() {
        mapSelect.clear()
        notifyDataSetChanged()
    }

    fun getSelectDevice(): List<DeviceGroupBean> {
        val list: MutableList<DeviceGroupBean> = ArrayList()
        if (mapSelect.size > 0) {
            for ((p, value) in mapSelect) {
                // Skips false entries and keys at or past dataList.size, which can remain after a
                // deletion; the result follows HashMap iteration order, which is not guaranteed to
                // be row order.
                if (value && p < dataList.size) {
                    list.add(dataList[p])
                }
            }
        }
        return list
    }


    /**
     * Every viewType gets the same row layout, so GroupInfoHolder is the only holder type.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        Log.d(TAG, "onCreateViewHolder")
        val holder = GroupInfoHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_group_device_manager_info, parent, false)
        )
        return holder
    }

    var selectEvent: SelectEvent? = null
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // A missing key and a false value both mean the row is not selected.
        var isSelect = false
        if (mapSelect.containsKey(position) && mapSelect.get(position) == true) {
            isSelect = true

        }

        // Captured at bind time; the click sends its negation, so clicking a selected row sends
        // false.
        val finalIsSelect = isSelect
        // Replaced on every bind; the handler writes mapSelect and redraws all rows, and that
        // rebind recomputes each check icon from the map.
        selectEvent = object : SelectEvent {
            override fun onSelect(
                res: Boolean,
                currentPosition: Int
            ) {
                mapSelect.put(currentPosition, res)
                notifyDataSetChanged()
            }
        }

        // Positions past dataList leave the holder showing whatever it showed before.
        if (position >= dataList.size) {
            return
        }
        val iHolder: GroupInfoHolder = holder as GroupInfoHolder
        iHolder.tvGroupName.text = dataList[position].groupName
        iHolder.tvDeviceCount.text =
            mContext.getString(com.mitedex.commonres.R.string.common_device_num_total,
                dataList[position].elementCount)
        // Yellow is the default, so a colorType that matches no ColorGroup ordinal draws yellow; a
        // colorType equal to GREEN.ordinal draws a green folder and a green dot.
        var bgDrawable = com.mitedex.commonres.R.drawable.ic_file_dir_yellow
        var bgDawDrawable = com.mitedex.commonres.R.drawable.common_dot_yellow
        when (dataList[position].colorType) {
            SystemBaseBottomEditDialog.ColorGroup.ORANGE.ordinal -> {
                bgDrawable = com.mitedex.commonres.R.drawable.ic_file_dir_orange
                bgDawDrawable = com.mitedex.commonres.R.drawable.common_dot_orange
            }
            SystemBaseBottomEditDialog.ColorGroup.YELLOW.ordinal -> {
                bgDrawable = com.mitedex.commonres.R.drawable.ic_file_dir_yellow
                bgDawDrawable = com.mitedex.commonres.R.drawable.common_dot_yellow
            }
            SystemBaseBottomEditDialog.ColorGroup.GREEN.ordinal -> {
                bgDrawable = com.mitedex.commonres.R.drawable.ic_file_dir_green
                bgDawDrawable = com.mitedex.commonres.R.drawable.common_dot_green
            }
            SystemBaseBottomEditDialog.ColorGroup.BLUE.ordinal -> {
                bgDrawable = com.mitedex.commonres.R.drawable.ic_file_dir_blue
                bgDawDrawable = com.mitedex.commonres.R.drawable.common_dot_blue
            }
            SystemBaseBottomEditDialog.ColorGroup.PURPLE.ordinal -> {
                bgDrawable = com.mitedex.commonres.R.drawable.ic_file_dir_purple
                bgDawDrawable = com.mitedex.commonres.R.drawable.common_dot_purple
            }
        }
        iHolder.ivFile.setImageResource(bgDrawable)
        iHolder.ivDot.setImageResource(bgDawDrawable)
        val checkId = if (isSelect) {
            com.mitedex.commonres.R.drawable.ic_operation_cb_select2
        } else {
            com.mitedex.commonres.R.drawable.ic_operation_cb_un_select2
        }
        iHolder.ivCheck.setImageResource(checkId)


        /**
         * 单击整行时也可以进行选择
         */
        iHolder.clContent.setOnClickListener(View.OnClickListener {
            // The listener is called before the selection flips, so it sees the row before
            // mapSelect changes; position is the one captured at this bind.
            if (null != event) {
                event!!.onItemClick(dataList[position], position)
            }


            //出发选择
            if (null != selectEvent && selectEvent != null) {
                // Sends the flipped bind-time state for this row, which goes through selectEvent
                // into mapSelect.
                selectEvent!!.onSelect(!finalIsSelect, position)
            }
        })

    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Appends at the end, so the new group's position equals the old size.
     */
    fun addGroup(group: DeviceGroupBean) {
        dataList.add(group)
        notifyDataSetChanged()
    }

    /**
     * Replaces the whole list; an empty list is ignored, so this cannot empty the adapter.
     */
    fun addGroupList(list: List<DeviceGroupBean>) {
        if (list.size > 0) {
            if (dataList.size > 0) {
                dataList.clear()
            }
            dataList.addAll(list)
            notifyDataSetChanged()
        }
    }

    /**
     * Acts only when an equal group is in the list; the index it finds is only logged, and
     * colorType is written to the entry at position.
     */
    fun setGroupDrawable(
        group: DeviceGroupBean,
        colorType: Int,
        position: Int
    ) {
        if (dataList.size > 0 && dataList.contains(group)) {
            val index = dataList.indexOf(group)
            Log.d(TAG, "setGroupDrawable index=$index,position=$position")
            dataList[position].colorType = colorType
            notifyDataSetChanged()
        }
    }

    /**
     * Copies the name from group into the entry at position once an equal group is found in the
     * list.
     */
    fun setGroupName(
        group: DeviceGroupBean,
        position: Int
    ) {
        if (dataList.size > 0 && dataList.contains(group)) {
            dataList.indexOf(group)
            dataList[position].groupName = group.groupName
            notifyDataSetChanged()
        }
    }

    /**
     * Removes the first equal entry; the later rows shift down one index, while the keys in
     * mapSelect stay where they were.
     */
    fun deleteGroup(group: DeviceGroupBean) {
        if (dataList.size > 0 && dataList.contains(group)) {
            val index = dataList.indexOf(group)
            val result = dataList.remove(group)
            Log.d(TAG, "deleteGroup index = $index ,result=$result")
            notifyDataSetChanged()
        }
    }

    /**
     * The !! on each lookup throws at creation if the row layout lacks that id.
     */
    class GroupInfoHolder(view: View) : RecyclerView.ViewHolder(view),
        CoroutineScope by MainScope() {
        val tvGroupName: TextView = view.findViewById<TextView>(R.id.tv_group_name)!!
        val ivFile: ImageView = view.findViewById<ImageView>(R.id.iv_file)!!
        val ivCheck: ImageView = view.findViewById<ImageView>(R.id.iv_check)!!
        val tvDeviceCount: TextView = view.findViewById<TextView>(R.id.tv_device_count)!!
        val clContent: ConstraintLayout = view.findViewById<ConstraintLayout>(R.id.cl_manager_content)!!

        val ivDot: ImageView = view.findViewById<ImageView>(R.id.iv_dot)!!

    }
}
