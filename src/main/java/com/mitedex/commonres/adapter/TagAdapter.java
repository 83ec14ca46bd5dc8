/*
 * Keeps its own copy of the items, builds one tag view per item on request and, once attached,
 * hands itself back to its layout whenever the items are replaced.
 */
package com.mitedex.commonres.adapter;

import android.view.View;

import com.mitedex.commonres.ui.view.TagTextFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the tag views of a TagTextFlowLayout, one per item.
 */
public abstract class TagAdapter<T> {
    private final List<T> datas = new ArrayList<>();
    private TagTextFlowLayout layout;

    /**
     * A null list gives an empty adapter; later changes to the caller's list are not seen.
     */
    public TagAdapter(List<T> datas) {
        if (datas != null) {
            this.datas.addAll(datas);
        }
    }

    public abstract View getView(TagTextFlowLayout parent, int position, T t);

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    /** Replaces the items and rebuilds the tags. */
    public void changeDatas(List<T> list) {
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
        // Before attach only the list changes.
        if (layout != null) {
            layout.setAdapter(this);
        }
    }

    public void attach(TagTextFlowLayout layout) {
        this.layout = layout;
    }
}
