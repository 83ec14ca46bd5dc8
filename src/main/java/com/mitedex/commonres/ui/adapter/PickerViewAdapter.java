/*
 * Feeds a list of strings to a picker as its items. The list is held by reference, so later
 * changes to it show up in both the item count and the items.
 */
package com.mitedex.commonres.ui.adapter;

import com.mitedex.commonres.ui.view.pickerview.BasePickerView;

import java.util.List;

/**
 * Text items of a PickerView.
 */
public class PickerViewAdapter extends BasePickerView.Adapter<Object> {
    private final List<String> list;

    public PickerViewAdapter(List<String> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public Object getItem(int index) {
        return list.get(index);
    }
}
