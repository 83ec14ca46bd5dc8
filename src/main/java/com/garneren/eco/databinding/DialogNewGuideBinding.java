/*
 * Declares the typed binding for the dialog_new_guide layout, which holds three included guide
 * page bindings and one bindable NewGuideViewModel variable. The concrete subclass implements the
 * setter and uses the model to decide which page is shown. All the inflate and bind overloads
 * resolve to R.layout.dialog_new_guide.
 */
package com.garneren.eco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneren.eco.R;
import com.garneren.eco.viewmodel.NewGuideViewModel;

public abstract class DialogNewGuideBinding extends ViewDataBinding {
  /**
   * Read back through getNewGuideViewModel; the subclass's setNewGuideViewModel writes it and also
   * schedules a rebind.
   */
  @Bindable
  protected NewGuideViewModel mNewGuideViewModel;

  /**
   * These are the bindings of the three included pages; the subclass shows or hides their root
   * views.
   */
  @NonNull
  public final ViewNewGuideFirstBinding viewGuide1;

  @NonNull
  public final ViewNewGuideSecondBinding viewGuide2;

  @NonNull
  public final ViewNewGuideThirdBinding viewGuide3;

  protected DialogNewGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewNewGuideFirstBinding viewGuide1, ViewNewGuideSecondBinding viewGuide2,
      ViewNewGuideThirdBinding viewGuide3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewGuide1 = viewGuide1;
    this.viewGuide2 = viewGuide2;
    this.viewGuide3 = viewGuide3;
  }

  /**
   * Null is accepted; the subclass then treats the guide step as 0 and hides all three pages.
   */
  public abstract void setNewGuideViewModel(@Nullable NewGuideViewModel newGuideViewModel);

  @Nullable
  public NewGuideViewModel getNewGuideViewModel() {
    return mNewGuideViewModel;
  }

  @NonNull
  public static DialogNewGuideBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNewGuideBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogNewGuideBinding>inflateInternal(inflater, R.layout.dialog_new_guide, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNewGuideBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Detached inflation with a null parent and attachToRoot false.
    return ViewDataBinding.<DialogNewGuideBinding>inflateInternal(inflater, R.layout.dialog_new_guide, null, false, component);
  }

  public static DialogNewGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewGuideBinding bind(@NonNull View view, Object component) {
    // Casts the result of ViewDataBinding.bind, which resolves the binding from the layout id.
    return (DialogNewGuideBinding)bind(component, view, R.layout.dialog_new_guide);
  }
}
