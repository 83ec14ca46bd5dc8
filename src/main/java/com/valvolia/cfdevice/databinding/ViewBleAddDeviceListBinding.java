/*
 * Holds typed references to the root, the device RecyclerView and the add text view of the BLE
 * add-device list layout, with static ways to create the binding. Both inflate paths and both bind
 * paths end in the deprecated overloads that take a component. Those call the ViewDataBinding
 * helpers with R.layout.view_ble_add_device_list. The short overloads just supply
 * DataBindingUtil's default component.
 */
package com.valvolia.cfdevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvolia.cfdevice.R;

public abstract class ViewBleAddDeviceListBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rlBleItem;
    @NonNull
    public final RecyclerView rvBlueDeviceList;
    @NonNull
    public final TextView tvAdd;

    /**
     * Receives views the subclass has already found. Each final field is set only here, so a
     * binding always points at one view tree.
     */
    protected ViewBleAddDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rlBleItem, RecyclerView rvBlueDeviceList, TextView tvAdd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlBleItem = rlBleItem;
        this.rvBlueDeviceList = rvBlueDeviceList;
        this.tvAdd = tvAdd;
    }

    @NonNull
    public static ViewBleAddDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewBleAddDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot follow LayoutInflater: with attachToRoot false, root only supplies
        // layout parameters.
        return ViewDataBinding.<ViewBleAddDeviceListBinding>inflateInternal(inflater, R.layout.view_ble_add_device_list
                , root, attachToRoot, component);
    }

    @NonNull
    public static ViewBleAddDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewBleAddDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the result is detached and gets no layout parameters from a
        // container.
        return ViewDataBinding.<ViewBleAddDeviceListBinding>inflateInternal(inflater, R.layout.view_ble_add_device_list
                , null, false, component);
    }

    public static ViewBleAddDeviceListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewBleAddDeviceListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view_ble_add_device_list layout; the returned binding is
        // cast to this class.
        return (ViewBleAddDeviceListBinding) bind(component, view, R.layout.view_ble_add_device_list);
    }
}
