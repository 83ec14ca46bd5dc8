/*
 * Gives typed access to every view in the activity_k9_upgrade layout that has an id, plus one
 * SystemUpgradeViewModel layout variable. Views are handed in once through the protected
 * constructor and kept in final fields, so callers read them directly instead of searching the
 * view tree. Creation always ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_k9_upgrade, which yields the layout-specific subclass. The view model reaches
 * the layout only through the abstract setter.
 */
package com.valvolia.systemk9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvolia.systemk9.R;
import com.valvolia.systemk9.viewmodel.SystemUpgradeViewModel;
import com.mitedex.commonres.ui.view.CommonCircleProgress;

public abstract class ActivityK9UpgradeBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor; the annotation promises a non-null
   * view for the life of the binding.
   */
  @NonNull
  public final Button btTestHigh;

  @NonNull
  public final Button btTestLow;

  @NonNull
  public final Button btTestSetting;

  @NonNull
  public final Button btTestUpgrade;

  @NonNull
  public final CheckBox cbCrc;

  @NonNull
  public final CheckBox cbCrcFailResend;

  /**
   * Typed as the custom CommonCircleProgress, so callers get that class's own methods without
   * casting.
   */
  @NonNull
  public final CommonCircleProgress cvProgress;

  /**
   * Six EditText fields follow in a row; because they share one type, only their order in the
   * constructor ties each field to the right view.
   */
  @NonNull
  public final EditText etCrcNum;

  @NonNull
  public final EditText etCrcVerify;

  @NonNull
  public final EditText etMtuNum;

  @NonNull
  public final EditText etSpeedTime;

  @NonNull
  public final EditText etSplitNum;

  @NonNull
  public final EditText etTotalNum;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final ImageView ivMidStatus;

  /**
   * Ten LinearLayout fields follow; like the EditTexts, their correct wiring depends only on
   * argument order.
   */
  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llCompleteUpgradeHead;

  @NonNull
  public final LinearLayout llCrc;

  @NonNull
  public final LinearLayout llCrcFailResend;

  @NonNull
  public final LinearLayout llCrcNum;

  @NonNull
  public final LinearLayout llCrcVerify;

  @NonNull
  public final LinearLayout llMtu;

  @NonNull
  public final LinearLayout llSpeedTime;

  @NonNull
  public final LinearLayout llSplit;

  @NonNull
  public final LinearLayout llTotal;

  /**
   * RelativeLayout fields; topLayout further down has the same type and is wired the same way.
   */
  @NonNull
  public final RelativeLayout rlCompleteUpgrade;

  @NonNull
  public final RelativeLayout rlCompleteUpgradeContent;

  @NonNull
  public final RelativeLayout rlHoldUpgrade;

  @NonNull
  public final RelativeLayout rlHoldUpgradeContent;

  @NonNull
  public final RelativeLayout rlHoldUpgradeHead;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final RelativeLayout rlTestContent;

  /**
   * The two lists are only exposed here; this binding sets no adapter on either one.
   */
  @NonNull
  public final RecyclerView rvCompleteUpgrade;

  @NonNull
  public final RecyclerView rvHoldUpgrade;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvCompleteState;

  @NonNull
  public final TextView tvFirmwareUpdateTip;

  @NonNull
  public final TextView tvPreparingFirmwareUpdate;

  @NonNull
  public final TextView tvPreparingUpdating;

  /**
   * Last view model given to the setter; null until one is set, and returned as it is by the
   * getter.
   */
  @Bindable
  protected SystemUpgradeViewModel mSystemUpgradeViewModel;

  /**
   * _localFieldCount is handed to ViewDataBinding to size its observable slots. Many parameters
   * share a type, so a subclass that passes two of them in swapped order still compiles but binds
   * each field to the other's view.
   */
  protected ActivityK9UpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btTestHigh, Button btTestLow, Button btTestSetting, Button btTestUpgrade,
      CheckBox cbCrc, CheckBox cbCrcFailResend, CommonCircleProgress cvProgress,
      EditText etCrcNum, EditText etCrcVerify, EditText etMtuNum, EditText etSpeedTime,
      EditText etSplitNum, EditText etTotalNum, ImageView ivBack, ImageView ivComplete,
      ImageView ivMidStatus, LinearLayout llBtn, LinearLayout llCompleteUpgradeHead, LinearLayout llCrc,
      LinearLayout llCrcFailResend, LinearLayout llCrcNum, LinearLayout llCrcVerify,
      LinearLayout llMtu, LinearLayout llSpeedTime, LinearLayout llSplit, LinearLayout llTotal,
      RelativeLayout rlCompleteUpgrade, RelativeLayout rlCompleteUpgradeContent,
      RelativeLayout rlHoldUpgrade, RelativeLayout rlHoldUpgradeContent,
      RelativeLayout rlHoldUpgradeHead, RelativeLayout rlProgress, RelativeLayout rlTestContent,
      RecyclerView rvCompleteUpgrade, RecyclerView rvHoldUpgrade, RelativeLayout topLayout,
      TextView tvCompleteState, TextView tvFirmwareUpdateTip, TextView tvPreparingFirmwareUpdate,
      TextView tvPreparingUpdating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btTestHigh = btTestHigh;
    this.btTestLow = btTestLow;
    this.btTestSetting = btTestSetting;
    this.btTestUpgrade = btTestUpgrade;
    this.cbCrc = cbCrc;
    this.cbCrcFailResend = cbCrcFailResend;
    this.cvProgress = cvProgress;
    this.etCrcNum = etCrcNum;
    this.etCrcVerify = etCrcVerify;
    this.etMtuNum = etMtuNum;
    this.etSpeedTime = etSpeedTime;
    this.etSplitNum = etSplitNum;
    this.etTotalNum = etTotalNum;
    this.ivBack = ivBack;
    this.ivComplete = ivComplete;
    this.ivMidStatus = ivMidStatus;
    this.llBtn = llBtn;
    this.llCompleteUpgradeHead = llCompleteUpgradeHead;
    this.llCrc = llCrc;
    this.llCrcFailResend = llCrcFailResend;
    this.llCrcNum = llCrcNum;
    this.llCrcVerify = llCrcVerify;
    this.llMtu = llMtu;
    this.llSpeedTime = llSpeedTime;
    this.llSplit = llSplit;
    this.llTotal = llTotal;
    this.rlCompleteUpgrade = rlCompleteUpgrade;
    this.rlCompleteUpgradeContent = rlCompleteUpgradeContent;
    this.rlHoldUpgrade = rlHoldUpgrade;
    this.rlHoldUpgradeContent = rlHoldUpgradeContent;
    this.rlHoldUpgradeHead = rlHoldUpgradeHead;
    this.rlProgress = rlProgress;
    this.rlTestContent = rlTestContent;
    this.rvCompleteUpgrade = rvCompleteUpgrade;
    this.rvHoldUpgrade = rvHoldUpgrade;
    this.topLayout = topLayout;
    this.tvCompleteState = tvCompleteState;
    this.tvFirmwareUpdateTip = tvFirmwareUpdateTip;
    this.tvPreparingFirmwareUpdate = tvPreparingFirmwareUpdate;
    this.tvPreparingUpdating = tvPreparingUpdating;
  }

  /**
   * Declared here and implemented by the layout-specific subclass; this class only keeps the value
   * the getter returns.
   */
  public abstract void setSystemUpgradeViewModel(@Nullable SystemUpgradeViewModel systemUpgradeViewModel);

  @Nullable
  public SystemUpgradeViewModel getSystemUpgradeViewModel() {
    return mSystemUpgradeViewModel;
  }

  /**
   * Uses DataBindingUtil's default component, which may be null; attachToRoot decides whether the
   * new tree is added to root.
   */
  @NonNull
  public static ActivityK9UpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant taking an explicit component, which is passed straight to inflateInternal with the
   * layout id.
   */
  @NonNull
  @Deprecated
  public static ActivityK9UpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityK9UpgradeBinding>inflateInternal(inflater, R.layout.activity_k9_upgrade, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root element's layout params are not
   * resolved against a parent.
   */
  @NonNull
  public static ActivityK9UpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityK9UpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityK9UpgradeBinding>inflateInternal(inflater, R.layout.activity_k9_upgrade, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_k9_upgrade; the cast assumes the result is a
   * binding for this layout.
   */
  @NonNull
  public static ActivityK9UpgradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityK9UpgradeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityK9UpgradeBinding)bind(component, view, R.layout.activity_k9_upgrade);
  }
}
