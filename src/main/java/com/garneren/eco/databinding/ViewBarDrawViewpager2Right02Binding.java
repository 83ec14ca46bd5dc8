/*
 * Abstract binding for a layout with no id views. It only forwards its constructor arguments to
 * ViewDataBinding.
 */
package com.garneren.eco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewBarDrawViewpager2Right02Binding extends ViewDataBinding {

    protected ViewBarDrawViewpager2Right02Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
