/*
 * Declares the typed views of the BLE permission-request layout, its SystemBleConnectVM variable
 * and the static factories that inflate or bind it. The short overloads supply DataBindingUtil's
 * default component and forward to the deprecated overloads. Those call the ViewDataBinding
 * helpers with R.layout.view_ble_request_permission. A subclass must supply the views through the
 * constructor and implement the setter for the view model, whose value the getter returns.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvolia.cfdevice.R;
import com.valvolia.cfdevice.viewmodel.SystemBleConnectVM;

public abstract class ViewBleRequestPermissionBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guide1;
    @NonNull
    public final ImageView ivOpenPermissionTips;
    @NonNull
    public final ConstraintLayout rlBleItem;
    @NonNull
    public final TextView tvNext;
    @NonNull
    public final TextView tvRequestGoto;
    @NonNull
    public final TextView tvRequestSubtitle;
    /**
     * Null until the subclass setter stores a view model.
     */
    @Bindable
    protected SystemBleConnectVM mBlePermissionTypeViewModel;

    /**
     * Three TextView parameters share a type, so callers must pass them in the declared order:
     * next, goto, then subtitle.
     */
    protected ViewBleRequestPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guide1, ImageView ivOpenPermissionTips, ConstraintLayout rlBleItem, TextView tvNext, TextView tvRequestGoto, TextView tvRequestSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guide1 = guide1;
        this.ivOpenPermissionTips = ivOpenPermissionTips;
        this.rlBleItem = rlBleItem;
        this.tvNext = tvNext;
        this.tvRequestGoto = tvRequestGoto;
        this.tvRequestSubtitle = tvRequestSubtitle;
    }

    public static ViewBleRequestPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewBleRequestPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters; with true, the inflated
        // view is added to root.
        return ViewDataBinding.<ViewBleRequestPermissionBinding>inflateInternal(inflater, R.layout.view_ble_request_permission
                , root, attachToRoot, component);
    }

    @NonNull
    public static ViewBleRequestPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewBleRequestPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view comes back unattached.
        return ViewDataBinding.<ViewBleRequestPermissionBinding>inflateInternal(inflater, R.layout.view_ble_request_permission
                , null, false, component);
    }

    public static ViewBleRequestPermissionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewBleRequestPermissionBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view_ble_request_permission layout; the result is cast to
        // this class.
        return (ViewBleRequestPermissionBinding) bind(component, view, R.layout.view_ble_request_permission);
    }

    /**
     * Left to the subclass, which decides how the view model is stored.
     */
    public abstract void setBlePermissionTypeViewModel(@Nullable SystemBleConnectVM blePermissionTypeViewModel);

    /**
     * Returns the last view model stored, or null if none was set.
     */
    @Nullable
    public SystemBleConnectVM getBlePermissionTypeViewModel() {
        return mBlePermissionTypeViewModel;
    }
}
