/*
 * Shows a list of strings in an ArrayAdapter: each row is the given layout, and the string at that
 * position goes into the layout's tv_text view.
 */
package com.mitedex.commonres.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.mitedex.commonres.R

class CityArraysAdapter2(context: Context, var resourceLayout: Int, var dataList: MutableList<String>): ArrayAdapter<String>(context, resourceLayout, dataList) {


    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        // Inflates a row only when none is passed in for reuse; attachToRoot is false because the
        // parent list adds the row itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(resourceLayout, parent, false)

        }
        var textView =convertView?.findViewById<TextView>(R.id.tv_text)
        textView?.text = dataList[position]
        return convertView!!
    }

}
