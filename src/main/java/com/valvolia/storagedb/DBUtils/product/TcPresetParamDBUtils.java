/*
 * Stores TcPresetParamBean rows in their own database through one static wrapper per DAO call,
 * logging writes by MAC, name or id. Insert is an upsert that scans every row and treats a stored
 * row as the same record only when both its id and its non-null MAC equal the bean's. A match goes
 * through updateTcPresetParamBean, and anything else is inserted. Queries can fetch one row or all
 * rows for a MAC, look up a primary key by name, and count rows overall or per MAC.
 */
package com.valvolia.storagedb.DBUtils.product;

import com.valvolia.storagedb.bean.k9Device.TcPresetParamBean;
import com.valvolia.storagedb.db.TcPresetParamDatabase;
import com.valvolia.utilskit.LogUtils;

import java.util.List;

/**
 * 一个对应k9上对象对应数据库中的一行数据
 */
public class TcPresetParamDBUtils {

    /**
     * The database handle is obtained once when the class loads and is shared by every static
     * method.
     */
    private static final TcPresetParamDatabase mTcPresetParamDatabase = TcPresetParamDatabase.Companion.getInstance();

    private TcPresetParamDBUtils() {

    }

    public static TcPresetParamDBUtils getInstance() {
        return TcPresetParamDBUtils.Inner.inner;
    }

    /**
     * Id和Mac都相同的记录则修改（返回Id），否则插入
     */
    public static Long insertTcPresetParamBean(TcPresetParamBean bleConnectedBean) {
        // This reads the whole table. An empty list skips the loop and goes straight to insert.
        List<TcPresetParamBean> beans = queryAllTcPresetParams();
        boolean is_in_record = false;
        if (beans.size() > 0) {
            for (TcPresetParamBean bean : beans) {
                // A row with the same MAC but a different id is not a match, so one MAC can end up
                // in several rows. The per-MAC list and count queries below read those rows back.
                if (bean.getId() == bleConnectedBean.getId() && bean.getMac() != null && bean.getMac().equals(bleConnectedBean.getMac())) {
                    is_in_record = true;
                    // The id already equals the stored row's id, so unlike the BLE and group-name
                    // upserts nothing is copied before updating.
                    updateTcPresetParamBean(bleConnectedBean);  //修改
                    break;
                }
            }
        }
        if (is_in_record) {
            // The update path returns the bean's id, and the insert path returns the DAO's new row
            // id.
            return (long) bleConnectedBean.getId();
        }
        Long rowId = mTcPresetParamDatabase.getTcPresetParamDao().insert(bleConnectedBean);
        LogUtils.e("RowId=" + rowId + ",mac=" + bleConnectedBean.getMac() + " --- 保存成功");
        return rowId;
    }

    /**
     * 删除掉当前
     */
    public static int deleteTcPresetParamBean(TcPresetParamBean bleConnectedBean) {
        int rowId = mTcPresetParamDatabase.getTcPresetParamDao().delete(bleConnectedBean);
        LogUtils.e("RowId=" + rowId + ",mac=" + bleConnectedBean.getMac() + " --- 删除成功");
        return rowId;
    }

    /**
     * 删除
     */
    public static int deleteTcPresetParamBeanByMAC(String mac) {
        int rowId = mTcPresetParamDatabase.getTcPresetParamDao().deleteTcPresetParamBeanByMac(mac);
        LogUtils.e("RowId=" + rowId + ",mac=" + mac + " --- 删除成功");
        return rowId;
    }

    /**
     * 删除
     */
    public static int deleteTcPresetParamBeanByName(String name) {
        int rowId = mTcPresetParamDatabase.getTcPresetParamDao().deleteTcPresetParamBeanByName(name);
        LogUtils.e("RowId=" + rowId + ",name=" + name + " --- 删除成功");
        return rowId;
    }

    /**
     * 删除
     */
    public static int deleteTcPresetParamBeanById(int id) {
        int rowId = mTcPresetParamDatabase.getTcPresetParamDao().deleteTcPresetParamBeanById(id);
        LogUtils.e("RowId=" + rowId + ",id=" + id + " --- 删除成功");
        return rowId;
    }

    /**
     * 删除数据库表中所有包含的列信息
     */
    public static void deleteAllTcPresetParamBean() {
        // It returns nothing and logs success whether or not any row existed.
        mTcPresetParamDatabase.getTcPresetParamDao().deleteAllBeans();
        LogUtils.e("ALL --- 删除成功");
    }

    /**
     * 根据已存在的Key，去修改数据库中的值
     */
    public static int updateTcPresetParamBean(TcPresetParamBean bleConnectedBean) {
        int rowId = mTcPresetParamDatabase.getTcPresetParamDao().updateTcPresetParamBean(bleConnectedBean);
        LogUtils.e("RowId=" + rowId + ",mac=" + bleConnectedBean.getMac() + " --- 修改成功");
        return rowId;
    }

    /**
     * 根据Mac去获取数据库中的某一项值
     */
    public static TcPresetParamBean queryTcPresetParamBeanByName(String mac) {
        // This looks up a single row by MAC through the DAO's MAC query.
        return mTcPresetParamDatabase.getTcPresetParamDao().queryTcPresetParamBeanByMac(mac);
    }

    /**
     * 查询数据库中所有的
     */
    public static List<TcPresetParamBean> queryAllTcPresetParams() {
        return mTcPresetParamDatabase.getTcPresetParamDao().queryAllBeans();
    }

    /**
     * 查询数据库中所有的对应Mac的数据
     */
    public static List<TcPresetParamBean> queryAllTcPresetParamsByMac(String mac) {
        return mTcPresetParamDatabase.getTcPresetParamDao().getAllTcPresetParamBeans(mac);
    }

    /**
     * 根据名称去获取数据库主键
     */
    public static int queryPrimaryKeyByName(String name) {
        // It returns whatever key the DAO's name query yields, as an int.
        int queryPrimaryKeyByName = mTcPresetParamDatabase.getTcPresetParamDao().queryPrimaryKeyByName(name);
        return queryPrimaryKeyByName;
    }

    /**
     * 检测数据库中所有的数据的多少
     */
    public static int queryAllBeansCount() {
        return mTcPresetParamDatabase.getTcPresetParamDao().queryAllBeansCount();
    }

    /**
     * 获取指定Mac数据库中所有的数据的多少
     */
    public static int queryAllBeansCountByMac(String mac) {
        // The count is restricted to rows with this MAC, whereas queryAllBeansCount covers the
        // whole table.
        return mTcPresetParamDatabase.getTcPresetParamDao().queryAllBeansCountByMac(mac);
    }

    private static class Inner {
        private static TcPresetParamDBUtils inner = new TcPresetParamDBUtils();
    }

}
