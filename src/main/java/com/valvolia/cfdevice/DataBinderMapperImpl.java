/*
 * Resolves data-binding requests for eight layouts of this package. getDataBinder maps an R.layout
 * id through INTERNAL_LAYOUT_ID_LOOKUP to a local code from 1 to 8. It then checks that the root
 * view's tag is exactly the expected "layout/<name>_0" string and builds the matching binding
 * implementation. getLayoutId goes the other way, from tag string to R.layout id, and
 * convertBrIdToString turns a local bindable id into its name. Both read holder classes filled on
 * first use. collectDependencies returns the mappers of six other packages as this mapper's
 * dependencies.
 */
package com.valvolia.cfdevice;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvolia.cfdevice.databinding.ActivityBleDeviceProvisioningBindingImpl;
import com.valvolia.cfdevice.databinding.ActivitySystemBleDeviceConnectBindingImpl;
import com.valvolia.cfdevice.databinding.ItemBleDeviceBindingImpl;
import com.valvolia.cfdevice.databinding.ViewAddDeviceProgressBindingImpl;
import com.valvolia.cfdevice.databinding.ViewBleAddDeviceListBindingImpl;
import com.valvolia.cfdevice.databinding.ViewBleHasLocationPermissionBindingImpl;
import com.valvolia.cfdevice.databinding.ViewBleRequestPermissionBindingImpl;
import com.valvolia.cfdevice.databinding.ViewBleScanDeviceBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so a result
   * above 0 means "one of our layouts".
   */
  private static final int LAYOUT_ACTIVITYBLEDEVICEPROVISIONING = 1;

  private static final int LAYOUT_ACTIVITYSYSTEMBLEDEVICECONNECT = 2;

  private static final int LAYOUT_ITEMBLEDEVICE = 3;

  private static final int LAYOUT_VIEWADDDEVICEPROGRESS = 4;

  private static final int LAYOUT_VIEWBLEADDDEVICELIST = 5;

  private static final int LAYOUT_VIEWBLEHASLOCATIONPERMISSION = 6;

  private static final int LAYOUT_VIEWBLEREQUESTPERMISSION = 7;

  private static final int LAYOUT_VIEWBLESCANDEVICE = 8;

  /**
   * Initial capacity 8 matches the eight entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ble_device_provisioning, LAYOUT_ACTIVITYBLEDEVICEPROVISIONING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_ble_device_connect, LAYOUT_ACTIVITYSYSTEMBLEDEVICECONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ble_device, LAYOUT_ITEMBLEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_add_device_progress, LAYOUT_VIEWADDDEVICEPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ble_add_device_list, LAYOUT_VIEWBLEADDDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ble_has_location_permission, LAYOUT_VIEWBLEHASLOCATIONPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ble_request_permission, LAYOUT_VIEWBLEREQUESTPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ble_scan_device, LAYOUT_VIEWBLESCANDEVICE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id outside the eight, this is 0, the if is skipped and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view of a known layout with no tag fails here, before any per-layout check.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_ACTIVITYBLEDEVICEPROVISIONING:
          // Example: R.layout.item_ble_device maps to local code 3. Only a view tagged exactly
          // "layout/item_ble_device_0" passes, and it yields ItemBleDeviceBindingImpl. Any other
          // tag throws, with the received tag in the message.
          if (!"layout/activity_ble_device_provisioning_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_ble_device_provisioning is invalid. Received: " + tag);
          }
          return new ActivityBleDeviceProvisioningBindingImpl(component, view);
        case LAYOUT_ACTIVITYSYSTEMBLEDEVICECONNECT:
          if (!"layout/activity_system_ble_device_connect_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_system_ble_device_connect is invalid. Received: " + tag);
          }
          return new ActivitySystemBleDeviceConnectBindingImpl(component, view);
        case LAYOUT_ITEMBLEDEVICE:
          if (!"layout/item_ble_device_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_ble_device is invalid. Received: " + tag);
          }
          return new ItemBleDeviceBindingImpl(component, view);
        case LAYOUT_VIEWADDDEVICEPROGRESS:
          if (!"layout/view_add_device_progress_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for view_add_device_progress is invalid. Received: " + tag);
          }
          return new ViewAddDeviceProgressBindingImpl(component, view);
        case LAYOUT_VIEWBLEADDDEVICELIST:
          if (!"layout/view_ble_add_device_list_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for view_ble_add_device_list is invalid. Received: " + tag);
          }
          return new ViewBleAddDeviceListBindingImpl(component, view);
        case LAYOUT_VIEWBLEHASLOCATIONPERMISSION:
          if (!"layout/view_ble_has_location_permission_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for view_ble_has_location_permission is invalid. Received: " + tag);
          }
          return new ViewBleHasLocationPermissionBindingImpl(component, view);
        case LAYOUT_VIEWBLEREQUESTPERMISSION:
          if (!"layout/view_ble_request_permission_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for view_ble_request_permission is invalid. Received: " + tag);
          }
          return new ViewBleRequestPermissionBindingImpl(component, view);
        case LAYOUT_VIEWBLESCANDEVICE:
          if (!"layout/view_ble_scan_device_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for view_ble_scan_device is invalid. Received: " + tag);
          }
          return new ViewBleScanDeviceBindingImpl(component, view);
        default:
          break;
      }
    }
    // Reached for unknown layout ids, and for a known code that no case handles.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-view overload: for a known layout, only the first view's tag is checked. The method
    // returns null in every case that does not throw. A null or empty array skips the check.
    if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0
        && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, meaning "no layout".
    if (tag == null) {
      return 0;
    }
    // Example: "layout/view_ble_scan_device_0" gives R.layout.view_ble_scan_device, 2131493227.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than the keys 0 through 8 filled in
    // InnerBrLookup.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valvolia.editor.DataBinderMapperImpl());
    result.add(new com.valvolia.storagedb.DataBinderMapperImpl());
    result.add(new com.valvolia.uikit.DataBinderMapperImpl());
    result.add(new com.valvolia.zbase.DataBinderMapperImpl());
    result.add(new com.mitedex.commonres.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its map is built by Java class initialization the first time sKeys is read, not
   * when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      // These keys must match, character for character, the tag strings checked in getDataBinder.
      // Changing one side alone makes getLayoutId return 0 for that layout.
      sKeys.put("layout/activity_ble_device_provisioning_0", R.layout.activity_ble_device_provisioning);
      sKeys.put("layout/activity_system_ble_device_connect_0", R.layout.activity_system_ble_device_connect);
      sKeys.put("layout/item_ble_device_0", R.layout.item_ble_device);
      sKeys.put("layout/view_add_device_progress_0", R.layout.view_add_device_progress);
      sKeys.put("layout/view_ble_add_device_list_0", R.layout.view_ble_add_device_list);
      sKeys.put("layout/view_ble_has_location_permission_0", R.layout.view_ble_has_location_permission);
      sKeys.put("layout/view_ble_request_permission_0", R.layout.view_ble_request_permission);
      sKeys.put("layout/view_ble_scan_device_0", R.layout.view_ble_scan_device);
    }
  }

  /**
   * Built lazily like InnerLayoutIdLookup, and read only by convertBrIdToString. Capacity 9
   * matches its keys 0 through 8.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "blePermissionTypeViewModel");
      sKeys.put(2, "colorViewClick");
      sKeys.put(3, "controlAllDeviceClick");
      sKeys.put(4, "deviceChooseDialogListener");
      sKeys.put(5, "deviceChooseListener");
      sKeys.put(6, "event");
      sKeys.put(7, "systemBleConnectVModel");
      sKeys.put(8, "titleBarEvent");
    }
  }
}
