/*
 * Shows a RecyclerView list of DefaultCommonParamBean cards, each with a title and a flow layout
 * of text tags, in one of two modes. In SELECT mode each bean keeps its own isSelectTypeSelected
 * flag, so several cards can be checked. In MANAGER mode selection lives in mapManager, keyed by
 * adapter position, and a tap clears every entry before setting one. Each TagViewHolder reports
 * taps to a callback set on every bind, which updates adapter state, refreshes and forwards to the
 * outside event listener. Subclasses turn the MANAGER selection into a bean through
 * getManagerData.
 */
package com.valvolia.systemk9.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.valvolia.systemk9.R
import com.valvolia.systemk9.base.BaseDeviceListAdapter
import com.valvolia.systemk9.bean.DefaultCommonParamBean
import com.valvolia.systemk9.databinding.ItemDeviceDefaultBinding
import com.mitedex.commonres.adapter.TagAdapter
import com.mitedex.commonres.ui.view.TagTextFlowLayout
import com.mitedex.commonres.R as ResR

abstract class DefaultCommonTagAdapter(
    var txType:Int
) : BaseDeviceListAdapter<DefaultCommonTagAdapter.TagViewHolder>() {

    var event: Event? = null
    var dataList:MutableList<DefaultCommonParamBean> = mutableListOf()
    /**
     * MANAGER-mode selection by adapter position; a position gets a false entry the first time it
     * is bound, so positions never bound have no key.
     */
    val mapManager: HashMap<Int, Boolean> = HashMap()
    /**
     * Switch modes through changeControlType so every row is rebound with the new mode.
     */
    var mControlType: ControlType = ControlType.MANAGER

    /**
     * 全选
     */
    fun selectAllDevice(){
        dataList.forEach {
            it.isSelectTypeSelected = true
        }
        notifyDataSetChanged()
    }

    fun clearSelect(){
        dataList.forEach {
            it.isSelectTypeSelected = false
        }
        notifyDataSetChanged()
    }

    /**
     * Empties both the data and the position map, so old positions cannot point at new items.
     */
    fun clear(){
        dataList.clear()
        mapManager.clear()
        notifyDataSetChanged()
    }

    /**
     * 删除当前设备
     */
    fun deleteCurrentSelect(id: Int){
        var isChange = false
        if (dataList.size > 0){
            for (item in 0 until dataList.size){
                var data = dataList[item]
                if (data.basePresetParamBean != null && data.basePresetParamBean?.id == id){
                    // The removed position is set false, then mapManager keys of later items are
                    // shifted down by one.
                    if (mapManager.containsKey(item)){
                        mapManager[item] = false
                    }
                    dataList.removeAt(item)
                    for (key in item until dataList.size) {
                        val next = mapManager.remove(key + 1)
                        if (next != null) mapManager[key] = next else mapManager.remove(key)
                    }
                    // Needed when the last item was removed: the shift loop then does not run, and
                    // the removed position's key would otherwise stay.
                    mapManager.remove(dataList.size)
                    isChange = true
                    // Stop at once, because the loop range was computed for the list before
                    // removal.
                    break
                }
            }
        }
        if (isChange){
            notifyDataSetChanged()
        }
    }

    /**
     * Renames the preset at position; an out-of-range position changes nothing, while an item
     * without basePresetParamBean still triggers a full refresh.
     */
    fun updateCurrentSelect(name:String, position: Int){
        var isChange = false
        if (dataList.size > position){
            var dataList = dataList[position]
            val basePresetParamBean = dataList.basePresetParamBean
            if (basePresetParamBean != null) {
                basePresetParamBean.name = name
            }
            isChange = true
        }
        if (isChange){
            notifyDataSetChanged()
        }
    }

    fun getSelectDevice():List<DefaultCommonParamBean>{
        val selectList:MutableList<DefaultCommonParamBean> = ArrayList()
        dataList.forEach {
            if (it.isSelectTypeSelected){
                selectList.add(it)
            }
        }
        return selectList
    }

    /**
     * Counts in the store the current mode uses: bean flags in SELECT mode, true values of
     * mapManager otherwise.
     */
    fun getSelectDeviceCount():Int{
        var selectDevice2 = 0
        // 选择模式类型
        if (mControlType == ControlType.SELECT){
            dataList.forEach {
                if (it.isSelectTypeSelected){
                    selectDevice2 += 1
                }
            }
        }else{// 管理模式类型
            if (mapManager.size > 0){
                mapManager.forEach { entry ->
                    val key = entry.key
                    val value = entry.value
                    if (value){
                        selectDevice2 += 1
                    }
                }
            }
        }

        return selectDevice2
    }

    /**
     * Counts true entries of mapManager in either mode, so it gives the MANAGER count even while
     * SELECT is shown.
     */
    fun getSelectManagerCount():Int{
        var selectDevice2 = 0
        // 管理模式下的已选择个数
        if (mapManager.size > 0){
            mapManager.forEach { entry ->
                val key = entry.key
                val value = entry.value
                if (value){
                    selectDevice2 += 1
                }
            }
        }
        return selectDevice2
    }

    /**
     * Subclasses return the bean behind the MANAGER-mode selection.
     */
    abstract fun getManagerData():DefaultCommonParamBean

    /**
     * 更改 操作模式
     */
    fun changeControlType(type: ControlType){
        this.mControlType = type
        notifyDataSetChanged()
    }

    fun gainControlType() = mControlType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val binding: ItemDeviceDefaultBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.item_device_default, parent,
                false)

        Log.d(TAG, "onCreateViewHolder txType=${txType}")
        // txType is handed on so the holder can choose which counter feeds the fallback title.
        return TagViewHolder(binding, parent.context, txType)
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        var isSelect = false
        // 选择类型
        if (mControlType == ControlType.SELECT) {
            isSelect = dataList[position].isSelectTypeSelected
        }else{// 管理类型
            // The first MANAGER bind of a position creates its entry as false, so the !! lookup
            // below cannot fail.
            if (!mapManager.containsKey(position)){
                mapManager[position] = false
            }
            isSelect = mapManager[position]!!
        }
        holder.bindTo(dataList[position], position, isSelect, mControlType)
        // A new callback is set on every bind, so it captures this bind's position and isSelect.
        holder.selectEvent = object : TagViewHolder.Event {
            override fun onManagerSingle(position: Int) {
                if (mControlType == ControlType.MANAGER) {
                    mapManager.forEach{ entry ->
                        val key = entry.key
                        val value = entry.value
                        mapManager[key] = false
                    }
                    // Uses isSelect as captured at bind time, so tapping a selected card leaves
                    // every entry false after the clear loop; the refresh runs only when the
                    // position already has a key, but the outside event fires either way.
                    val currentSelect = !isSelect
                    if (mapManager.containsKey(position)){
                        mapManager[position] = currentSelect
                        notifyDataSetChanged()
                    }
                    event?.onManagerSingle(dataList[position], position, currentSelect)
                }
            }

            override fun onSelectAll(res: Boolean, position: Int) {
                if (mControlType == ControlType.SELECT) {
                    // The holder has already flipped the bean flag; this only redraws that row.
                    notifyItemChanged(position)
                    if (event != null) {
                        // The list sent out is the tag values of the tapped card's flow layout,
                        // read item by item from its adapter, not the selected beans.
                        val tags = holder.binding.tflDefault.adapter
                        val objects = (0 until tags.count).map { tags.getItem(it) }
                        event!!.onSelectAll(objects.toList())
                    }
                }
            }

            override fun onManagerMore(bean: DefaultCommonParamBean, position: Int) {
                if(mControlType == ControlType.MANAGER){
                    event?.onManagerMore(bean, position)
                }
            }

        }
    }

    fun addTextTag(list:List<String>){

    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    enum class ControlType {
        MANAGER, SELECT
    }

    /**
     * Binds one card and turns clicks into TagViewHolder.Event calls; the adapter decides what
     * they change.
     */
    class TagViewHolder(val binding: ItemDeviceDefaultBinding, var context: Context, var txType: Int) : RecyclerView.ViewHolder(binding.root) {

        val mInflater: LayoutInflater = LayoutInflater.from(context)
        var selectEvent: Event? = null

        fun bindTo(
            bean: DefaultCommonParamBean,
            position: Int,
            isSelect: Boolean,
            mControlType: ControlType
        ) {
            // SELECT shows the checkbox and hides the more button; MANAGER does the reverse.
            if (mControlType == ControlType.SELECT) {
                binding.ivMore.visibility = View.GONE
                binding.ivCheck.visibility = View.VISIBLE
            } else {
                binding.ivMore.visibility = View.VISIBLE
                binding.ivCheck.visibility = View.GONE
            }
            binding.ivMore.setOnClickListener {
                // 管理模式下点击更多
                if (mControlType == ControlType.MANAGER) {
                    selectEvent?.onManagerMore(bean, position)
                }
            }
            // In SELECT mode the tap flips the bean flag here, before onSelectAll reports the new
            // value; in MANAGER mode the adapter callback does the toggle.
            binding.clTagContent.setOnClickListener {// 点击item项
                if (mControlType == ControlType.SELECT){
                    bean.isSelectTypeSelected = !bean.isSelectTypeSelected
                }else{// 管理模式下选择
                    selectEvent?.onManagerSingle(position)
                }
                if (mControlType === ControlType.SELECT) {// 选择模式
                    selectEvent?.onSelectAll(bean.isSelectTypeSelected, position)
                }
            }
            // isSelect drives both the check icon and the card background.
            @DrawableRes val res: Int
            // 根据选择的设备显示不同的选择图标
            res = if (isSelect) {
                ResR.drawable.ic_operation_cb_select
            } else {
                ResR.drawable.ic_operation_cb_un_select
            }
            binding.ivCheck.setImageResource(res)
            binding.clTagContent.background =  if (isSelect) ContextCompat.getDrawable(context,
                ResR.drawable.common_board_orange_6b_18_10
            ) else ContextCompat.getDrawable(context,
                ResR.drawable.common_bg_gray_18_9
            )
            // A recycled holder keeps its flow adapter, so only the first bind creates one and
            // later binds swap in the new bean's values.
            if (null == binding.tflDefault.adapter) {
                binding.tflDefault.adapter = object : TagAdapter<String>(bean.getValueList(context).toList()) {
                    override fun getView(parent: TagTextFlowLayout, position: Int, str: String): View {
                        val view = mInflater.inflate(R.layout.item_default_text, binding.tflDefault, false)
                        val tvContent = view.findViewById<TextView>(R.id.tv_content)
                        tvContent!!.text = str
                        return view
                    }
                }
            } else {
                @Suppress("UNCHECKED_CAST")
                (binding.tflDefault.adapter as TagAdapter<String?>).changeDatas(bean.getValueList(context).toList())
            }
            val basePresetParamBean = bean.basePresetParamBean
            if (basePresetParamBean != null){
                // A non-empty saved name wins; otherwise the title is the default label plus a
                // one-based number, zero-padded below 10: id 3 gives 04, id 9 gives 10.
                val titleName =
                    if (!basePresetParamBean.name.isNullOrEmpty()) {
                        basePresetParamBean.name
                    } else {
                        // txType 2 numbers by serialTxTc, every other type by id.
                        val num = if (txType == 2) {
                            if (basePresetParamBean.serialTxTc < 9) {
                                "0" + (basePresetParamBean.serialTxTc + 1)
                            } else {
                                basePresetParamBean.serialTxTc + 1
                            }
                        } else {
                            if (basePresetParamBean.id < 9) {
                                "0" + (basePresetParamBean.id + 1)
                            } else {
                                basePresetParamBean.id + 1
                            }
                        }
                        context.getString(ResR.string.common_default) + " " + num
                    }

                binding.tvTitle.text = titleName
            }
        }

        /**
         * Holder-to-adapter callbacks that carry only positions and raw values.
         */
        interface Event {

            fun onSelectAll(res: Boolean, position: Int)

            fun onManagerSingle(position: Int)

            fun onManagerMore(bean: DefaultCommonParamBean, position: Int)

        }
    }

    /**
     * Outside listener: onManagerSingle gets the new selected state, onSelectAll the tag values of
     * the tapped card.
     */
    interface Event {
        fun onManagerSingle(defaultParamBean: DefaultCommonParamBean, position: Int, isSelect: Boolean)

        fun onSelectAll(list: List<Any?>)

        fun onManagerMore(bean: DefaultCommonParamBean, position: Int)
    }
}
