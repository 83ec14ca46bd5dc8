/*
 * The first test needs the app started for its Room databases. It runs insert, update, query and
 * delete for a device group, then checks that a BLE record inserted twice keeps one row id, then
 * runs an RX preset lookup and delete, and finally a wildcard city search. The second test makes
 * no database call and no AppStart. It passes a one-device list through BleConnectedBeanSerializer
 * and back and checks the fields it keeps.
 */
package com.valvolia.storagedb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valvolia.storagedb.DBUtils.product.BLEConnectedDBUtils;
import com.valvolia.storagedb.DBUtils.product.DeviceGroupDBUtils;
import com.valvolia.storagedb.DBUtils.product.LocationCityBeanDBUtils;
import com.valvolia.storagedb.DBUtils.product.RxPresetParamDBUtils;
import com.valvolia.storagedb.bean.k9Device.DeviceGroupBean;
import com.valvolia.storagedb.bean.k9Device.RxPresetParamBean;
import com.valvolia.storagedb.bean.productbean.BleConnectedBean;
import com.valvolia.storagedb.bean.productbean.BleConnectedBeanSerializer;
import com.valvolia.storagedb.bean.productbean.LocationCityBean;
import com.valvolia.zbase.arch.BaseApp;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Rows go in, come back, change and go away through the DBUtils of the Room databases. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class DatabaseTest {
    @Test
    public void roundTrips() {
        AppStart.start();
        DeviceGroupBean group = new DeviceGroupBean();
        group.setGroupId(2);
        group.setGroupName("Stage");
        group.setMacListString("[\"A1\",\"B2\"]");
        // The insert returns the new row id, which is stored on the bean so the update and delete
        // below address that row.
        group.setId(DeviceGroupDBUtils.insertDeviceGroupBeanByIdAndGroupName(group).intValue());
        group.setGroupName("Stage left");
        DeviceGroupDBUtils.updateDeviceGroupBean(group);
        // Looked up by the group id 2, not by the row id.
        assertEquals("Stage left", DeviceGroupDBUtils.queryDeviceGroupBeanByGroupIdId(2).getGroupName());
        // Returns the number of rows deleted, 1 here.
        assertEquals(1, DeviceGroupDBUtils.deleteDeviceGroupBeanById(group.getId()));
        // Holds only while the table has no rows besides this group.
        assertEquals(0, DeviceGroupDBUtils.queryAllBeansCount());

        BleConnectedBean ble = new BleConnectedBean();
        ble.setBleMAC("AA:BB");
        ble.setTheLastConnectedTime(1L);
        BLEConnectedDBUtils.insertBleConnectedBean(ble);
        ble.setTheLastConnectedTime(2L);
        // Inserting the same MAC again with a later time is expected to return 1 again, the first
        // row's id, rather than a second row.
        assertEquals(1L, (long) BLEConnectedDBUtils.insertBleConnectedBean(ble));

        RxPresetParamBean preset = new RxPresetParamBean();
        preset.setName("Speech");
        preset.setMac("AA:BB");
        preset.setTx1InputGain(12);
        RxPresetParamDBUtils.insertRxPresetParamBean(preset);
        // The lookup is passed the MAC "AA:BB", not the preset name "Speech".
        assertEquals(Integer.valueOf(12), RxPresetParamDBUtils.queryRxPresetParamBeanByName("AA:BB").getTx1InputGain());
        RxPresetParamDBUtils.deleteRxPresetParamBeanByMAC("AA:BB");
        // Delete by MAC leaves nothing for the same lookup.
        assertNull(RxPresetParamDBUtils.queryRxPresetParamBeanByName("AA:BB"));

        LocationCityBean city = new LocationCityBean();
        city.setCityName("Berlin");
        LocationCityBeanDBUtils.insertLocationCityBean(city);
        // The asterisks around "erl" act as wildcards, so "Berlin" matches.
        assertEquals("Berlin", LocationCityBeanDBUtils.queryAllLocationCityByText("*erl*").get(0).getCityName());
    }

    @Test
    public void aConnectedDeviceListWrittenOutReadsBackEachDevice() {
        BleConnectedBean ble = new BleConnectedBean();
        ble.setBleName("TX 1");
        ble.setBleMAC("AA:BB");
        ble.setMeshAddress(3);
        ble.setTheLastConnectedTime(5L);
        ble.setMainDevice(true);
        ble.setDeviceSerial(7);
        ble.setDeviceIdType(2);
        BleConnectedBeanSerializer serializer = new BleConnectedBeanSerializer();
        // Serialized and read straight back, with null for the two other parameters of each call.
        List<BleConnectedBean> read = serializer.deserialize(serializer.serialize(Collections.singletonList(ble), null, null), null, null);
        assertEquals(1, read.size());
        assertEquals("AA:BB", read.get(0).getBleMAC());
        assertEquals(3, read.get(0).getMeshAddress());
        assertTrue(read.get(0).isMainDevice());
        assertEquals(7, read.get(0).getDeviceSerial());
        assertEquals(2, read.get(0).getDeviceIdType());
    }
}
