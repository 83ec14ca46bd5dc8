/*
 * Declares the typed view fields of the activity_system_device_default layout and the static ways
 * to get an instance, either by inflating that layout or by binding a view already inflated from
 * it. Each path ends in the data binding library, which picks the concrete subclass for the layout
 * id.
 */
package com.valvolia.systemk9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitedex.commonres.databinding.ViewTitleBarBinding;

public abstract class ActivitySystemDeviceDefaultBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvDefaultList;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final ViewTitleBarBinding viewTitle;
    /**
     * The subclass passes in the views it found. _localFieldCount is how many observed slots it
     * uses.
     */
    protected ActivitySystemDeviceDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvDefaultList, TextView tvConfirm, ViewTitleBarBinding viewTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvDefaultList = rvDefaultList;
        this.tvConfirm = tvConfirm;
        this.viewTitle = viewTitle;
    }
    @NonNull
    public static ActivitySystemDeviceDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySystemDeviceDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySystemDeviceDefaultBinding>inflateInternal(inflater, com.valvolia.systemk9.R.layout.activity_system_device_default, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySystemDeviceDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySystemDeviceDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySystemDeviceDefaultBinding>inflateInternal(inflater, com.valvolia.systemk9.R.layout.activity_system_device_default, null, false, component);
    }
    /**
     * The view must come from activity_system_device_default, because the result is cast to this
     * type.
     */
    public static ActivitySystemDeviceDefaultBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySystemDeviceDefaultBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySystemDeviceDefaultBinding)bind(component, view, com.valvolia.systemk9.R.layout.activity_system_device_default);
    }
}
