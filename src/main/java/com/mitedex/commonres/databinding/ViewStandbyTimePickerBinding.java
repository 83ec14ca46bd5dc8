/*
 * Declares the typed view holder for the view_standby_time_picker layout: eight public final view
 * fields (three guidelines, two divider lines, a TextWheelView picker and two TextViews) plus
 * static inflate and bind factories that all resolve to that layout. It exposes no bindable
 * variables, so callers work with the views directly.
 */
package com.mitedex.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitedex.commonres.R;
import com.mitedex.commonres.ui.view.datewidget.TextWheelView;

public abstract class ViewStandbyTimePickerBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideDown;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideH1;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideTop;

    @NonNull
    public final View lineDown;

    @NonNull
    public final View lineTop;

    @NonNull
    public final TextWheelView pickerStandbyTime;

    @NonNull
    public final TextView tvDialogSave;

    @NonNull
    public final TextView tvTittle;

    /**
     * The base class receives _localFieldCount as passed by the subclass. The view arguments are
     * stored unchanged and, being final, stay fixed for the binding's lifetime.
     */
    protected ViewStandbyTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.Guideline guideDown,
        androidx.constraintlayout.widget.Guideline guideH1,
        androidx.constraintlayout.widget.Guideline guideTop, View lineDown, View lineTop,
        TextWheelView pickerStandbyTime, TextView tvDialogSave, TextView tvTittle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideDown = guideDown;
        this.guideH1 = guideH1;
        this.guideTop = guideTop;
        this.lineDown = lineDown;
        this.lineTop = lineTop;
        this.pickerStandbyTime = pickerStandbyTime;
        this.tvDialogSave = tvDialogSave;
        this.tvTittle = tvTittle;
    }

    @NonNull
    public static ViewStandbyTimePickerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil; the deprecated overload takes it
        // explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewStandbyTimePickerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies the layout parameters and, with attachToRoot true, becomes the parent.
        return ViewDataBinding.<ViewStandbyTimePickerBinding>inflateInternal(inflater, R.layout.view_standby_time_picker, root, attachToRoot, component);
    }

    @NonNull
    public static ViewStandbyTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewStandbyTimePickerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes no parent and false, so the view is returned detached and its XML layout
        // parameters are not applied.
        return ViewDataBinding.<ViewStandbyTimePickerBinding>inflateInternal(inflater, R.layout.view_standby_time_picker, null, false, component);
    }

    public static ViewStandbyTimePickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewStandbyTimePickerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from view_standby_time_picker.
        return (ViewStandbyTimePickerBinding)bind(component, view, R.layout.view_standby_time_picker);
    }
}
