package com.mitedex.commonres.ui.view.datewidget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of whole numbers from min to max by step, shown as text ("2024", "6").
 */
public class NumberWheelView extends WheelView {

    public NumberWheelView(Context context) {
        this(context, null);
    }

    public NumberWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Keeps the current number selected when the new range still holds it. */
    public void setRange(int min, int max, int step) {
        Object current = getCurrentItem();
        List<String> list = new ArrayList<>();
        for (int i = min; i <= max; i += Math.max(1, step)) {
            list.add(String.valueOf(i));
        }
        setData(list);
        if (current != null) {
            setDefaultValue(current);
        }
    }
}
