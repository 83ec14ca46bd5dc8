/*
 * Stores RxPresetParamBean rows in their own database through one static wrapper per DAO call,
 * logging writes by MAC, name or id. Insert is an upsert that scans every row and treats a stored
 * row as the same record only when both its id and its non-null MAC equal the bean's. A match goes
 * through updateRxPresetParamBean, and anything else is inserted. Queries can fetch one row or all
 * rows for a MAC, look up a primary key by name, and count rows overall or per MAC.
 */
package com.valvolia.storagedb.DBUtils.product;

import com.valvolia.storagedb.bean.k9Device.RxPresetParamBean;
import com.valvolia.storagedb.db.RxPresetParamDatabase;
import com.valvolia.utilskit.LogUtils;

import java.util.List;

/**
 * 一个对应k9上对象对应数据库中的一行数据
 */
public class RxPresetParamDBUtils {

    /**
     * The database handle is obtained once when the class loads and is shared by every static
     * method.
     */
    private static final RxPresetParamDatabase mRxPresetParamDatabase = RxPresetParamDatabase.Companion.getInstance();

    private RxPresetParamDBUtils() {

    }

    public static RxPresetParamDBUtils getInstance() {
        return RxPresetParamDBUtils.Inner.inner;
    }

    /**
     * Id和Mac都相同的记录则修改（返回Id），否则插入
     */
    public static Long insertRxPresetParamBean(RxPresetParamBean bleConnectedBean) {
        // This reads the whole table. An empty list skips the loop and goes straight to insert.
        List<RxPresetParamBean> beans = queryAllRxPresetParams();
        boolean is_in_record = false;
        if (beans.size() > 0) {
            for (RxPresetParamBean bean : beans) {
                // A row with the same MAC but a different id is not a match, so one MAC can end up
                // in several rows. The per-MAC list and count queries below read those rows back.
                if (bean.getId() == bleConnectedBean.getId() && bean.getMac() != null && bean.getMac().equals(bleConnectedBean.getMac())) {
                    is_in_record = true;
                    // The id already equals the stored row's id, so unlike the BLE and group-name
                    // upserts nothing is copied before updating.
                    updateRxPresetParamBean(bleConnectedBean);  //修改
                    break;
                }
            }
        }
        if (is_in_record) {
            // The update path returns the bean's id, and the insert path returns the DAO's new row
            // id.
            return (long) bleConnectedBean.getId();
        }
        Long rowId = mRxPresetParamDatabase.getRxPresetParamDao().insert(bleConnectedBean);
        LogUtils.e("RowId=" + rowId + ",mac=" + bleConnectedBean.getMac() + " --- 保存成功");
        return rowId;
    }

    /**
     * 删除掉当前
     */
    public static int deleteRxPresetParamBean(RxPresetParamBean bleConnectedBean) {
        int rowId = mRxPresetParamDatabase.getRxPresetParamDao().delete(bleConnectedBean);
        LogUtils.e("RowId=" + rowId + ",mac=" + bleConnectedBean.getMac() + " --- 删除成功");
        return rowId;
    }

    /**
     * 删除
     */
    public static int deleteRxPresetParamBeanByMAC(String mac) {
        int rowId = mRxPresetParamDatabase.getRxPresetParamDao().deleteRxPresetParamBeanByMac(mac);
        LogUtils.e("RowId=" + rowId + ",mac=" + mac + " --- 删除成功");
        return rowId;
    }

    /**
     * 删除
     */
    public static int deleteRxPresetParamBeanByName(String name) {
        int rowId = mRxPresetParamDatabase.getRxPresetParamDao().deleteRxPresetParamBeanByName(name);
        LogUtils.e("RowId=" + rowId + ",name=" + name + " --- 删除成功");
        return rowId;
    }

    /**
     * 删除
     */
    public static int deleteRxPresetParamBeanById(int id) {
        int rowId = mRxPresetParamDatabase.getRxPresetParamDao().deleteRxPresetParamBeanById(id);
        LogUtils.e("RowId=" + rowId + ",id=" + id + " --- 删除成功");
        return rowId;
    }

    /**
     * 删除数据库表中所有包含的列信息
     */
    public static void deleteAllRxPresetParamBean() {
        // It returns nothing and logs success whether or not any row existed.
        mRxPresetParamDatabase.getRxPresetParamDao().deleteAllBeans();
        LogUtils.e("ALL --- 删除成功");
    }

    /**
     * 根据已存在的Key，去修改数据库中的值
     */
    public static int updateRxPresetParamBean(RxPresetParamBean bleConnectedBean) {
        int rowId = mRxPresetParamDatabase.getRxPresetParamDao().updateRxPresetParamBean(bleConnectedBean);
        LogUtils.e("RowId=" + rowId + ",mac=" + bleConnectedBean.getMac() + " --- 修改成功");
        return rowId;
    }

    /**
     * 根据Mac去获取数据库中的某一项值
     */
    public static RxPresetParamBean queryRxPresetParamBeanByName(String mac) {
        // This looks up a single row by MAC through the DAO's MAC query.
        return mRxPresetParamDatabase.getRxPresetParamDao().queryRxPresetParamBeanByMac(mac);
    }

    /**
     * 查询数据库中所有的
     */
    public static List<RxPresetParamBean> queryAllRxPresetParams() {
        return mRxPresetParamDatabase.getRxPresetParamDao().queryAllBeans();
    }

    /**
     * 查询数据库中所有的对应Mac的数据
     */
    public static List<RxPresetParamBean> queryAllRxPresetParamsByMac(String mac) {
        return mRxPresetParamDatabase.getRxPresetParamDao().getAllRxPresetParamBeans(mac);
    }

    /**
     * 根据名称去获取数据库主键
     */
    public static int queryPrimaryKeyByName(String name) {
        // It returns whatever key the DAO's name query yields, as an int.
        int queryPrimaryKeyByName = mRxPresetParamDatabase.getRxPresetParamDao().queryPrimaryKeyByName(name);
        return queryPrimaryKeyByName;
    }

    /**
     * 检测数据库中所有的数据的多少
     */
    public static int queryAllBeansCount() {
        return mRxPresetParamDatabase.getRxPresetParamDao().queryAllBeansCount();
    }

    /**
     * 获取指定Mac数据库中所有的数据的多少
     */
    public static int queryAllBeansCountByMac(String mac) {
        // The count is restricted to rows with this MAC, whereas queryAllBeansCount covers the
        // whole table.
        return mRxPresetParamDatabase.getRxPresetParamDao().queryAllBeansCountByMac(mac);
    }

    private static class Inner {
        private static RxPresetParamDBUtils inner = new RxPresetParamDBUtils();
    }

}
