/*
 * Holds a list of strings in the base wheel: setDataList hands the list to setData, and
 * getDataList casts getData back, a cast that holds only while the data was set as strings.
 */
package com.mitedex.commonres.ui.view.datewidget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

/**
 * A wheel of text labels.
 */
public class TextWheelView extends WheelView {

    public TextWheelView(Context context) {
        this(context, null);
    }

    public TextWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public List<String> getDataList() {
        return (List<String>) getData();
    }

    public void setDataList(List<String> list) {
        setData(list);
    }
}
