/*
 * Declares the typed view fields of the add-device progress layout and the static factories that
 * inflate or bind it. The overloads without a component pass DataBindingUtil's default component
 * to the deprecated overloads. Those do the work through the ViewDataBinding helpers with
 * R.layout.view_add_device_progress. A subclass fills the four final fields through the
 * constructor.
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

import com.valvolia.cfdevice.R;
import com.mitedex.commonres.ui.view.CircleProgressBar;

public abstract class ViewAddDeviceProgressBinding extends ViewDataBinding {
    @NonNull
    public final CircleProgressBar circleProgress;
    @NonNull
    public final ConstraintLayout clProgress;
    @NonNull
    public final TextView tvAddProgress;
    @NonNull
    public final TextView tvAddResult;

    /**
     * _localFieldCount is the number of observable fields the subclass watches. The four views are
     * assigned only here, so a binding stays tied to one view tree.
     */
    protected ViewAddDeviceProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleProgressBar circleProgress, ConstraintLayout clProgress, TextView tvAddProgress, TextView tvAddResult) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circleProgress = circleProgress;
        this.clProgress = clProgress;
        this.tvAddProgress = tvAddProgress;
        this.tvAddResult = tvAddResult;
    }

    @NonNull
    public static ViewAddDeviceProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewAddDeviceProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewAddDeviceProgressBinding>inflateInternal(inflater, R.layout.view_add_device_progress
                , root, attachToRoot, component);
    }

    @NonNull
    public static ViewAddDeviceProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewAddDeviceProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated layout is not attached anywhere and takes no layout
        // parameters from a container.
        return ViewDataBinding.<ViewAddDeviceProgressBinding>inflateInternal(inflater, R.layout.view_add_device_progress
                , null, false, component);
    }

    public static ViewAddDeviceProgressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewAddDeviceProgressBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated view_add_device_progress layout; the result is
        // cast to this type.
        return (ViewAddDeviceProgressBinding) bind(component, view, R.layout.view_add_device_progress);
    }
}
