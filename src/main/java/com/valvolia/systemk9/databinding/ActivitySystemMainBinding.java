/*
 * Declares the two views of activity_system_main, a DrawerLayout and its NavigationView, and the
 * static inflate and bind entry points that turn that layout into an instance of this type through
 * the data binding library.
 */
package com.valvolia.systemk9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySystemMainBinding extends ViewDataBinding {
    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;
    @NonNull
    public final com.google.android.material.navigation.NavigationView navView;
    /**
     * In the layout's binding, drawerLayout is the root view itself rather than a child of it.
     */
    protected ActivitySystemMainBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.drawerlayout.widget.DrawerLayout drawerLayout, com.google.android.material.navigation.NavigationView navView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.navView = navView;
    }
    @NonNull
    public static ActivitySystemMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySystemMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySystemMainBinding>inflateInternal(inflater, com.valvolia.systemk9.R.layout.activity_system_main, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySystemMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySystemMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySystemMainBinding>inflateInternal(inflater, com.valvolia.systemk9.R.layout.activity_system_main, null, false, component);
    }
    public static ActivitySystemMainBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the binding the library returns for the view, so the view must come from
     * activity_system_main.
     */
    @Deprecated
    public static ActivitySystemMainBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySystemMainBinding)bind(component, view, com.valvolia.systemk9.R.layout.activity_system_main);
    }
}
