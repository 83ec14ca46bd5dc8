/*
 * Declares the typed views of activity_system_operation_all: a device list, a confirm text view,
 * and the included title bar binding. Static factories either inflate that layout or bind a view
 * already inflated from it. The overloads without a component pass the default component from
 * DataBindingUtil.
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

public abstract class ActivitySystemOperationAllBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvDeviceList;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final ViewTitleBarBinding viewTitle;
    /**
     * _localFieldCount comes from the subclass and sets how many observed slots the base class
     * tracks.
     */
    protected ActivitySystemOperationAllBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvDeviceList, TextView tvConfirm, ViewTitleBarBinding viewTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvDeviceList = rvDeviceList;
        this.tvConfirm = tvConfirm;
        this.viewTitle = viewTitle;
    }
    @NonNull
    public static ActivitySystemOperationAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySystemOperationAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySystemOperationAllBinding>inflateInternal(inflater, com.valvolia.systemk9.R.layout.activity_system_operation_all, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySystemOperationAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySystemOperationAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySystemOperationAllBinding>inflateInternal(inflater, com.valvolia.systemk9.R.layout.activity_system_operation_all, null, false, component);
    }
    /**
     * The view must be the root of an inflated activity_system_operation_all layout, because the
     * result is cast to this type.
     */
    public static ActivitySystemOperationAllBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySystemOperationAllBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySystemOperationAllBinding)bind(component, view, com.valvolia.systemk9.R.layout.activity_system_operation_all);
    }
}
