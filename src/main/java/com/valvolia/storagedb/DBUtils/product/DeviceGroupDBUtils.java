/*
 * Keeps device groups in their own database, one row per group, through static wrappers around the
 * group DAO that log each write. There are two upsert paths. One matches an existing row on both
 * id and group name and updates it in place. The other matches on group name alone and adopts that
 * row's id before updating. Both fall back to inserting a new row. Both scan the whole table first
 * and reach the DAO through updateDeviceGroupBean, so its logging applies to upserts too. Lookups
 * by id or name and a row count are plain delegations.
 */
package com.valvolia.storagedb.DBUtils.product;

import com.valvolia.storagedb.bean.k9Device.DeviceGroupBean;
import com.valvolia.storagedb.db.DeviceGroupDatabase;
import com.valvolia.utilskit.LogUtils;

import java.util.List;

/**
 * 一个设备组对象对应数据库中的一行数据
 */
public class DeviceGroupDBUtils {

    /**
     * The group database handle is obtained once when the class loads and is shared by all static
     * methods.
     */
    private static final DeviceGroupDatabase mDeviceGroupDatabase = DeviceGroupDatabase.Companion.getInstance();

    private DeviceGroupDBUtils() {

    }

    public static DeviceGroupDBUtils getInstance() {
        return DeviceGroupDBUtils.Inner.inner;
    }

    /**
     * Id和组名都相同的记录则修改（返回Id），否则插入
     */
    public static Long insertDeviceGroupBeanByIdAndGroupName(DeviceGroupBean bleConnectedBean) {
        // This reads the whole table. An empty list skips the loop and goes straight to insert.
        List<DeviceGroupBean> beans = queryDeviceGroupBeans();
        boolean is_in_record = false;
        if (beans.size() > 0) {
            for (DeviceGroupBean bean : beans) {
                // Both fields must agree. A row with the same name but another id, or the same id
                // but another name, is not a match, and a new row is inserted. A stored null name
                // never matches.
                if (bean.getId() == bleConnectedBean.getId() && bean.getGroupName() != null && bean.getGroupName().equals(bleConnectedBean.getGroupName())) {
                    is_in_record = true;
                    updateDeviceGroupBean(bleConnectedBean);  //修改
                    break;
                }
            }
        }
        if (is_in_record) {
            // The update path returns the caller's own id, which equals the matched row's id.
            return (long) bleConnectedBean.getId();
        }
        Long rowId = mDeviceGroupDatabase.getDeviceGroupDao().insert(bleConnectedBean);
        LogUtils.e("RowId=" + rowId + ",groupName=" + bleConnectedBean.getGroupName() + " --- 保存成功");
        return rowId;
    }

    /**
     * 组名相同的记录则修改（返回组名），否则插入（返回RowId）
     */
    public static String insertDeviceGroupBeanByGroupName(DeviceGroupBean bleConnectedBean) {
        // Matching is by group name alone. The matched row's key is copied into the passed bean,
        // so the update reaches that row whatever key the caller carried.
        List<DeviceGroupBean> beans = queryDeviceGroupBeans();
        boolean is_in_record = false;
        if (beans.size() > 0) {
            for (DeviceGroupBean bean : beans) {
                if (bean.getGroupName() != null && bean.getGroupName().equals(bleConnectedBean.getGroupName())) {
                    is_in_record = true;
                    bleConnectedBean.setId(bean.getId());
                    updateDeviceGroupBean(bleConnectedBean);  //修改
                    break;
                }
            }
        }
        if (is_in_record) {
            // The two outcomes return different kinds of string: the group name after an update,
            // or the row id in decimal after an insert, so row 7 gives 7 as text.
            return bleConnectedBean.getGroupName();
        }
        Long rowId = mDeviceGroupDatabase.getDeviceGroupDao().insert(bleConnectedBean);
        LogUtils.e("RowId=" + rowId + ",groupName=" + bleConnectedBean.getGroupName() + " --- 保存成功");
        return String.format("%d", rowId);
    }

    /**
     * 删除掉当前
     */
    public static int deleteDeviceGroupBean(DeviceGroupBean bleConnectedBean) {
        int rowId = mDeviceGroupDatabase.getDeviceGroupDao().delete(bleConnectedBean);
        LogUtils.e("RowId=" + rowId + ",groupName=" + bleConnectedBean.getGroupName() + " --- 删除成功");
        return rowId;
    }

    /**
     * 删除
     */
    public static int deleteDeviceGroupBeanByGroupName(String groupName) {
        int rowId = mDeviceGroupDatabase.getDeviceGroupDao().deleteDeviceGroupBeanByGroupName(groupName);
        LogUtils.e("RowId=" + rowId + ",groupName=" + groupName + " --- 删除成功");
        return rowId;
    }

    /**
     * 删除
     */
    public static int deleteDeviceGroupBeanById(int id) {
        int rowId = mDeviceGroupDatabase.getDeviceGroupDao().deleteDeviceGroupBeanById(id);
        LogUtils.e("deleteDeviceGroupBeanById RowId=" + rowId + ",id=" + id + " --- 删除成功");
        return rowId;
    }

    /**
     * 删除数据库表中所有包含的列信息
     */
    public static void deleteAllDeviceGroupBean() {
        // It returns no count and logs success whether or not any row existed.
        mDeviceGroupDatabase.getDeviceGroupDao().deleteAllBeans();
        LogUtils.e("ALL --- 删除成功");
    }

    /**
     * 根据已存在的Key，去修改数据库中的值
     */
    public static int updateDeviceGroupBean(DeviceGroupBean bleConnectedBean) {
        // Both upsert methods use this, and the bean's key decides which row changes, which is why
        // the name-based upsert sets the id before calling it.
        int rowId = mDeviceGroupDatabase.getDeviceGroupDao().updateDeviceGroupBean(bleConnectedBean);
        LogUtils.e("RowId=" + rowId + ",groupName=" + bleConnectedBean.getGroupName() + " --- 修改成功");
        return rowId;
    }

    /**
     * 根据组Id去获取数据库中的某一项值
     */
    public static DeviceGroupBean queryDeviceGroupBeanByGroupIdId(int id) {
        return mDeviceGroupDatabase.getDeviceGroupDao().queryDeviceGroupBeanByGroupId(id);
    }

    /**
     * 根据"组名"去获取数据库主键
     */
    public static int queryPrimaryKeyByGroupName(String groupName) {
        int queryPrimaryKeyByName = mDeviceGroupDatabase.getDeviceGroupDao().queryPrimaryKeyByGroupName(groupName);
        return queryPrimaryKeyByName;
    }

    /**
     * 根据"组名"去获取数据库组的主Id
     */
    public static int queryPrimaryGroupIdByGroupName(String groupName) {
        int queryPrimaryKeyByName = mDeviceGroupDatabase.getDeviceGroupDao().queryPrimaryGroupIdByGroupName(groupName);
        return queryPrimaryKeyByName;
    }

    /**
     * 查询数据库中所有的
     */
    public static List<DeviceGroupBean> queryDeviceGroupBeans() {
        return mDeviceGroupDatabase.getDeviceGroupDao().queryAllBeans();
    }

    /**
     * 检测数据库中所有的数据的多少
     */
    public static int queryAllBeansCount() {
        // The DAO counts the rows rather than loading them, unlike the full reads the upserts
        // make.
        return mDeviceGroupDatabase.getDeviceGroupDao().queryAllBeansCount();
    }

    private static class Inner {
        private static DeviceGroupDBUtils inner = new DeviceGroupDBUtils();
    }

}
