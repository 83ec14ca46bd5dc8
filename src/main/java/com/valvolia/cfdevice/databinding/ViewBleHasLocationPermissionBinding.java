/*
 * Declares the typed views of the BLE location-permission layout, its SystemBleConnectVM variable
 * and the static factories that create the binding. The short inflate and bind overloads add
 * DataBindingUtil's default component and forward to the deprecated overloads. Those inflate or
 * bind R.layout.view_ble_has_location_permission through ViewDataBinding. The view model is
 * written only through the abstract setter, which the subclass implements, and is read back
 * through the getter.
 */
package com.valvolia.cfdevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvolia.cfdevice.R;
import com.valvolia.cfdevice.viewmodel.SystemBleConnectVM;

public abstract class ViewBleHasLocationPermissionBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guide1;
    @NonNull
    public final ImageView ivOpenPermissionTips;
    @NonNull
    public final LinearLayout llHasLocation;
    @NonNull
    public final ConstraintLayout rlBleItem;
    @NonNull
    public final TextView tvApply;
    @NonNull
    public final TextView tvNotApply;
    @NonNull
    public final TextView tvRequestSubtitle;
    /**
     * Protected so the subclass setter can write it. It stays null until a view model is set.
     */
    @Bindable
    protected SystemBleConnectVM mBlePermissionTypeViewModel;

    /**
     * Three TextView parameters share a type, so their order must match the subclass's slots;
     * swapping them would still compile but would bind the wrong views.
     */
    protected ViewBleHasLocationPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guide1, ImageView ivOpenPermissionTips, LinearLayout llHasLocation, ConstraintLayout rlBleItem, TextView tvApply, TextView tvNotApply, TextView tvRequestSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guide1 = guide1;
        this.ivOpenPermissionTips = ivOpenPermissionTips;
        this.llHasLocation = llHasLocation;
        this.rlBleItem = rlBleItem;
        this.tvApply = tvApply;
        this.tvNotApply = tvNotApply;
        this.tvRequestSubtitle = tvRequestSubtitle;
    }

    public static ViewBleHasLocationPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewBleHasLocationPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters to the inflated view.
        return ViewDataBinding.<ViewBleHasLocationPermissionBinding>inflateInternal(inflater, R.layout.view_ble_has_location_permission
                , root, attachToRoot, component);
    }

    @NonNull
    public static ViewBleHasLocationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewBleHasLocationPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the returned view is unattached.
        return ViewDataBinding.<ViewBleHasLocationPermissionBinding>inflateInternal(inflater, R.layout.view_ble_has_location_permission
                , null, false, component);
    }

    public static ViewBleHasLocationPermissionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewBleHasLocationPermissionBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view_ble_has_location_permission layout; the result is
        // cast to this class.
        return (ViewBleHasLocationPermissionBinding) bind(component, view, R.layout.view_ble_has_location_permission);
    }

    /**
     * Implemented by the subclass, whose setVariable also routes the blePermissionTypeViewModel id
     * here.
     */
    public abstract void setBlePermissionTypeViewModel(@Nullable SystemBleConnectVM blePermissionTypeViewModel);

    /**
     * Returns whatever was last stored, or null if no view model has been set.
     */
    @Nullable
    public SystemBleConnectVM getBlePermissionTypeViewModel() {
        return mBlePermissionTypeViewModel;
    }
}
