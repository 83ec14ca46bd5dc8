/*
 * Declares the typed view holder for the view_title_bar layout: an ImageView, main and subtitle
 * TextViews, and the bindable ViewTitleBarClick handler, plus static inflate and bind factories
 * that all resolve to that layout. The setter is abstract and is left to a concrete subclass.
 */
package com.mitedex.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitedex.commonres.R;
import com.mitedex.commonres.ui.listener.ViewTitleBarClick;

public abstract class ViewTitleBarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView tvMainTitle;

    @NonNull
    public final TextView tvSubtitle;

    @Bindable
    protected ViewTitleBarClick mTitleBarEvent;

    protected ViewTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView image, TextView tvMainTitle, TextView tvSubtitle) {
        // Stores the three views as final fields, fixed for the binding's lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.tvMainTitle = tvMainTitle;
        this.tvSubtitle = tvSubtitle;
    }

    public abstract void setTitleBarEvent(@Nullable ViewTitleBarClick titleBarEvent);

    @Nullable
    public ViewTitleBarClick getTitleBarEvent() {
        return mTitleBarEvent;
    }

    @NonNull
    public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewTitleBarBinding>inflateInternal(inflater, R.layout.view_title_bar, root, attachToRoot, component);
    }

    @NonNull
    public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Returns the view detached from any parent, so the layout parameters from the root XML
        // element are not applied.
        return ViewDataBinding.<ViewTitleBarBinding>inflateInternal(inflater, R.layout.view_title_bar, null, false, component);
    }

    public static ViewTitleBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from view_title_bar.
        return (ViewTitleBarBinding)bind(component, view, R.layout.view_title_bar);
    }
}
