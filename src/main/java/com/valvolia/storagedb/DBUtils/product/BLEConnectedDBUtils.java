/*
 * Stores records of BLE devices the app has connected to by handing each call to the
 * connected-device DAO of the shared DeviceDatabase, logging the affected row id or count. All
 * methods are static and use the one database handle fetched when the class loads, so the object
 * from getInstance holds no state. Insert works as an upsert keyed on MAC: it scans every stored
 * row, and on a match it takes that row's id and goes through the update method; otherwise it
 * inserts. Batch update calls the DAO once per bean.
 */
package com.valvolia.storagedb.DBUtils.product;

import android.util.Log;

import com.valvolia.storagedb.bean.productbean.BleConnectedBean;
import com.valvolia.storagedb.db.DeviceDatabase;
import com.valvolia.utilskit.LogUtils;

import java.util.List;

public class BLEConnectedDBUtils {

    /**
     * Fetched once when the class initialises, and every method goes through it, so the database
     * singleton must be obtainable by the time this class is first used.
     */
    private static final DeviceDatabase mDeviceDatabase = DeviceDatabase.Companion.getInstance();

    private BLEConnectedDBUtils() {

    }

    /**
     * The instance is created on the first call, because Inner is only initialised when its field
     * is first read.
     */
    public static BLEConnectedDBUtils getInstance() {
        return BLEConnectedDBUtils.Inner.inner;
    }

    /**
     * 已存在相同MAC的记录则修改（返回1），否则插入
     */
    public static Long insertBleConnectedBean(BleConnectedBean bleConnectedBean) {
        // The full table is loaded for an in-memory MAC comparison, so the cost grows with the
        // number of stored devices.
        List<BleConnectedBean> beans = queryAllBleConnectedBeans();
        boolean is_in_record = false;
        for (BleConnectedBean bean : beans) {
            if (bean.getBleMAC().equals(bleConnectedBean.getBleMAC())) {
                is_in_record = true;
                // Copying the stored id into the caller's bean makes the update hit the existing
                // row, and it also changes the caller's object.
                bleConnectedBean.setId(bean.getId());
                updateBleConnectedBean(bleConnectedBean);  //修改
                break;
            }
        }
        if (is_in_record) {
            // A match returns the constant 1, not a row id and not the update's count, while an
            // insert returns the DAO's new row id.
            return 1L;
        }
        Long rowId = mDeviceDatabase.getBleConnectedDao().insert(bleConnectedBean);
        Log.e("BLEConnectedDBUtils", "RowId=" + rowId + ",BleMAC=" + bleConnectedBean.getBleMAC() + ",MeshAddress=" + bleConnectedBean.getMeshAddress() + " --- 保存成功");
        return rowId;
    }

    /**
     * 删除掉当前
     */
    public static int deleteBleConnectedBean(BleConnectedBean bleConnectedBean) {
        int rowId = mDeviceDatabase.getBleConnectedDao().delete(bleConnectedBean);
        LogUtils.e("RowId=" + rowId + ",BleMAC=" + bleConnectedBean.getBleMAC() + " --- 删除成功");
        return rowId;
    }

    /**
     * 删除
     */
    public static int deleteBleConnectedBeanByMAC(String BLEMAC) {
        int rowId = mDeviceDatabase.getBleConnectedDao().deleteBleConnectedBeanByMAC(BLEMAC);
        LogUtils.e("RowId=" + rowId + ",BleMAC=" + BLEMAC + " --- 删除成功");
        return rowId;
    }

    /**
     * 删除
     */
    public static int deleteBleConnectedBeanByMeshAddress(int meshAddress) {
        int rowId = mDeviceDatabase.getBleConnectedDao().deleteBleConnectedBeanByMeshAddress(meshAddress);
        LogUtils.e("RowId=" + rowId + ",MeshAddress=" + meshAddress + " --- 删除成功");
        return rowId;
    }

    /**
     * 查询数据库中所有的
     */
    public static List<BleConnectedBean> queryAllBleConnectedBeans() {
        return mDeviceDatabase.getBleConnectedDao().getAllBleConnectedBeans();
    }

    public static BleConnectedBean queryTheLastConnectedBean() {
        return mDeviceDatabase.getBleConnectedDao().queryTheLastConnectedBean();
    }

    /**
     * 根据已存在的Key，去修改数据库中的值
     */
    public static int updateBleConnectedBean(BleConnectedBean bleConnectedBean) {
        int rowId = mDeviceDatabase.getBleConnectedDao().updateBleConnectedBean(bleConnectedBean);
        LogUtils.e("RowId=" + rowId + ",BleMAC=" + bleConnectedBean.getBleMAC() + " --- 修改成功");
        return rowId;
    }

    /**
     * 根据已存在的Key，去修改数据库中的值(批量修改)
     */
    public static int updateBleConnectedBeans(List<BleConnectedBean> bleConnectedBeans) {
        // The result is the last non-zero per-row count, not a sum. Counts 1, 0, 1 give 1, and all
        // zeros give 0. A null or empty list returns 0 without touching the DAO.
        int rowId = 0;
        if (bleConnectedBeans == null || bleConnectedBeans.size() == 0) {
            return rowId;
        }
        for (int i = 0; i < bleConnectedBeans.size(); i++) {
            BleConnectedBean bleConnectedBean = bleConnectedBeans.get(i);
            int tridhaveRowId = mDeviceDatabase.getBleConnectedDao().updateBleConnectedBean(bleConnectedBean);
            if (tridhaveRowId != 0) {
                rowId = tridhaveRowId;
            }
            Log.d("BLEConnectedDBUtils", "RowId=" + tridhaveRowId + ",BleMAC=" + bleConnectedBean.getBleMAC() + " --- 修改成功");
        }
        return rowId;
    }

    /**
     * 通过Mac获取对应的蓝牙名
     */
    public static String queryBleNameByMac(String bleMAC) {
        return mDeviceDatabase.getBleConnectedDao().queryBleNameByMAC(bleMAC);
    }

    /**
     * 通过Mac获取对象
     */
    public static BleConnectedBean queryBleConnectedBeanByMac(String bleMAC) {
        return mDeviceDatabase.getBleConnectedDao().queryBleConnectedBeanByMAC(bleMAC);
    }

    private static class Inner {
        private static BLEConnectedDBUtils inner = new BLEConnectedDBUtils();
    }

}
