/*
 * Abstract binding for the scan row layout. The constructor stores the four views that the
 * concrete class maps, and the static inflate and bind methods go through the data binding
 * runtime, which builds the concrete class for this layout id.
 */
package com.valvolia.cfdevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvolia.cfdevice.R;

/**
 * Typed view references for R.layout.view_ble_scan_device: the root, the scan picture and the two scan texts.
 */
public abstract class ViewBleScanDeviceBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgScanBle;
    @NonNull
    public final ConstraintLayout rlBleItem;
    @NonNull
    public final TextView tvAddSubtitle;
    @NonNull
    public final TextView tvAddTitle;

    /**
     * The parameter order here fixes the order of the casts in the concrete constructor;
     * _localFieldCount is the number of observed values that the subclass tracks.
     */
    protected ViewBleScanDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgScanBle, ConstraintLayout rlBleItem, TextView tvAddSubtitle, TextView tvAddTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgScanBle = imgScanBle;
        this.rlBleItem = rlBleItem;
        this.tvAddSubtitle = tvAddSubtitle;
        this.tvAddTitle = tvAddTitle;
    }

    @NonNull
    public static ViewBleScanDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot) {
        // Uses the app-wide default component set through DataBindingUtil, which is null when none
        // was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewBleScanDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewBleScanDeviceBinding>inflateInternal(inflater, R.layout.view_ble_scan_device
                , root, attachToRoot, component);
    }

    @NonNull
    public static ViewBleScanDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewBleScanDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root is not attached and its layout params are not resolved against
        // one.
        return ViewDataBinding.<ViewBleScanDeviceBinding>inflateInternal(inflater, R.layout.view_ble_scan_device
                , null, false, component);
    }

    public static ViewBleScanDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewBleScanDeviceBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from view_ble_scan_device; the runtime picks the binding class from
        // the view's layout tag.
        return (ViewBleScanDeviceBinding) bind(component, view, R.layout.view_ble_scan_device);
    }
}
