/*
 * Adapts two parallel lists to an expandable list view, with callers filling both lists through
 * the getters. Each row request inflates or reuses a view from the matching layout, wraps it in a
 * ViewHolder that caches its child views, and hands that holder with its data item to the
 * subclass's abstract bind method.
 */
package com.valvolia.systemk9.adapter

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter

/**
 * Expandable list of groups (G) each with its own children (C): getChildrenData()[i] holds the
 * children of getGroupData()[i]. Rows are inflated from the two layouts and bound by the subclass.
 */
abstract class DeviceExpandableListAdapter<C, G>(
    private val context: Context,
    private val childLayoutId: Int,
    private val groupLayoutId: Int
) : BaseExpandableListAdapter() {

    /**
     * Entries here must be added and removed together with their children list below, or groups
     * end up showing another group's children.
     */
    private val groupData: MutableList<G> = ArrayList()
    private val childrenData: MutableList<List<C>> = ArrayList()

    fun getGroupData(): MutableList<G> = groupData

    fun getChildrenData(): MutableList<List<C>> = childrenData

    abstract fun getGroupView(holder: ViewHolder, groupPositon: Int, isExpanded: Boolean, data: G)

    abstract fun getChildView(holder: ViewHolder, groupPositon: Int, childPositon: Int, isLastChild: Boolean, data: C)

    override fun getGroupCount(): Int = groupData.size

    /**
     * getOrNull lets a group that has no children entry yet report 0 instead of throwing.
     */
    override fun getChildrenCount(groupPosition: Int): Int = childrenData.getOrNull(groupPosition)?.size ?: 0

    override fun getGroup(groupPosition: Int): Any? = groupData[groupPosition]

    override fun getChild(groupPosition: Int, childPosition: Int): Any? = childrenData[groupPosition][childPosition]

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    /**
     * Child ids repeat across groups, since each is just the child's index within its group.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun hasStableIds(): Boolean = false

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        val holder = ViewHolder.get(context, convertView, parent, groupLayoutId)
        getGroupView(holder, groupPosition, isExpanded, groupData[groupPosition])
        return holder.itemView
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        val holder = ViewHolder.get(context, convertView, parent, childLayoutId)
        getChildView(holder, groupPosition, childPosition, isLastChild, childrenData[groupPosition][childPosition])
        return holder.itemView
    }

    class ViewHolder(val itemView: View, val layoutId: Int) {
        private val views = SparseArray<View>()

        /**
         * Each id is looked up in the row once and then served from the cache; an id missing from
         * the row throws.
         */
        fun getView(id: Int): View = views[id] ?: itemView.findViewById<View>(id)!!.also { views.put(id, it) }

        companion object {
            fun get(context: Context, convertView: View?, parent: ViewGroup?, layoutId: Int): ViewHolder {
                // The holder is tagged under its layout id, so a recycled group row offered for a
                // child slot finds no holder under the child key, and a fresh view is inflated
                // instead of reusing the wrong layout.
                val old = convertView?.getTag(layoutId) as? ViewHolder
                if (old != null) return old
                val view = LayoutInflater.from(context).inflate(layoutId, parent, false)
                return ViewHolder(view, layoutId).also { view.setTag(layoutId, it) }
            }
        }
    }
}
