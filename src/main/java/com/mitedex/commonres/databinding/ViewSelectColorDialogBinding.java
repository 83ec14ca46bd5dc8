/*
 * Declares the typed view holder for the view_select_color_dialog layout: five public LinearLayout
 * rows, the bindable ColorViewsClick handler, and static inflate and bind factories that all
 * resolve to that layout. The setter is abstract, so ViewSelectColorDialogBindingImpl stores the
 * handler and schedules the rebind.
 */
package com.mitedex.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitedex.commonres.R;
import com.mitedex.commonres.ui.listener.ColorViewsClick;

public abstract class ViewSelectColorDialogBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llBlue;

    @NonNull
    public final LinearLayout llGreen;

    @NonNull
    public final LinearLayout llOrange;

    @NonNull
    public final LinearLayout llPurple;

    @NonNull
    public final LinearLayout llYellow;

    @Bindable
    protected ColorViewsClick mColorViewClick;

    protected ViewSelectColorDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout llBlue, LinearLayout llGreen, LinearLayout llOrange, LinearLayout llPurple,
        LinearLayout llYellow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llBlue = llBlue;
        this.llGreen = llGreen;
        this.llOrange = llOrange;
        this.llPurple = llPurple;
        this.llYellow = llYellow;
    }

    public abstract void setColorViewClick(@Nullable ColorViewsClick colorViewClick);

    @Nullable
    public ColorViewsClick getColorViewClick() {
        return mColorViewClick;
    }

    @NonNull
    public static ViewSelectColorDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component pass the default one from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewSelectColorDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates view_select_color_dialog and returns its binding; attachToRoot decides whether
        // the view is added to root.
        return ViewDataBinding.<ViewSelectColorDialogBinding>inflateInternal(inflater, R.layout.view_select_color_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static ViewSelectColorDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewSelectColorDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the root view is not attached and the layout parameters from its
        // XML element are not applied.
        return ViewDataBinding.<ViewSelectColorDialogBinding>inflateInternal(inflater, R.layout.view_select_color_dialog, null, false, component);
    }

    public static ViewSelectColorDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewSelectColorDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from view_select_color_dialog.
        return (ViewSelectColorDialogBinding)bind(component, view, R.layout.view_select_color_dialog);
    }
}
