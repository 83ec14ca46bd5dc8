/*
 * Tells the data-binding runtime how to turn layout ids and tag strings into bindings for this
 * module, and how to turn variable ids into names. It also returns four mappers from other modules
 * that are consulted as dependencies. The layout table and tag table here are both empty. Because
 * of that, each getDataBinder call returns null and getLayoutId returns 0 for any tag, so lookups
 * for this module's layouts resolve to nothing.
 */
package com.valvolia.zbase;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * This table is never filled. SparseIntArray.get returns 0 for a missing key, so every
     * layoutId maps to 0.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);


    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // The tag check runs only for a positive localized id. With the empty table, no view's tag
        // is ever inspected.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read, which keeps the indexing
        // from failing.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked; any other views are not examined.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 directly. Any tag not found in the empty map also gives null, which
        // becomes 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id outside this seven-entry table. For example, id 7
        // yields null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The initial capacity of 4 equals the four mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.valvolia.storagedb.DataBinderMapperImpl());
        result.add(new com.valvolia.uikit.DataBinderMapperImpl());
        result.add(new com.mitedex.commonres.DataBinderMapperImpl());

        return result;
    }

    private static class InnerBrLookup {
        /**
         * Holds ids 0 to 6. _all is at 0, and the other six names follow in alphabetical order.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(7);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "colorViewClick");
            sKeys.put(2, "controlAllDeviceClick");
            sKeys.put(3, "deviceChooseDialogListener");
            sKeys.put(4, "deviceChooseListener");
            sKeys.put(5, "event");
            sKeys.put(6, "titleBarEvent");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

    }
}
