/*
 * Measures every row the adapter gives for the passed list and sets that list's layout height to
 * their sum plus dividers, so it is as tall as all its rows.
 */
package com.valvolia.systemk9.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ExpandableListView

/**
 * Expandable list that sits in a scrolling page: setListViewHeight sizes it to all its rows.
 */
class WirelessExpandableListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ExpandableListView(context, attrs) {

    fun setListViewHeight(listView: ExpandableListView) {
        val adapter = listView.adapter ?: return
        var height = 0
        val widthSpec = View.MeasureSpec.makeMeasureSpec(listView.width, View.MeasureSpec.AT_MOST)
        for (i in 0 until adapter.count) {
            val item = adapter.getView(i, null, listView)
            item.measure(widthSpec, View.MeasureSpec.UNSPECIFIED)
            height += item.measuredHeight
        }
        val params = listView.layoutParams
        // Dividers fall only between rows: 3 rows of 48 px and 2 px dividers give 148, and no rows
        // give 0.
        params.height = height + listView.dividerHeight * (adapter.count - 1).coerceAtLeast(0)
        listView.layoutParams = params
        listView.requestLayout()
    }
}
