/*
 * Wraps the DAO of one shared TxPresetParamDatabase in static helpers that insert, update, delete,
 * count and query TxPresetParamBean rows, logging each write through LogUtils. Every method reads
 * the same database reference, fetched once when the class loads. Insert works as an upsert: it
 * first loads all stored rows, and if one matches both the id and the MAC it updates that row
 * instead of inserting.
 */
package com.valvolia.storagedb.DBUtils.product;

import com.valvolia.storagedb.bean.k9Device.TxPresetParamBean;
import com.valvolia.storagedb.db.TxPresetParamDatabase;
import com.valvolia.utilskit.LogUtils;

import java.util.List;

public class TxPresetParamDBUtils {


    /**
     * Resolved during class initialization through the Kotlin companion getInstance, so every
     * static method below shares this one database object.
     */
    private final static TxPresetParamDatabase mTxPresetParamDatabase = TxPresetParamDatabase.Companion.getInstance();

    private TxPresetParamDBUtils(){}

    /**
     * Returns the object built by the Inner holder class, which the JVM creates lazily on first
     * access and initializes only once.
     */
    public static TxPresetParamDBUtils getInstance(){
        return Inner.inner;
    }

    private static class Inner{
        private static TxPresetParamDBUtils inner = new TxPresetParamDBUtils();
    }

    /**
     * Returns the bean's own id when a matching row was updated, or the DAO insert's row id
     * otherwise. For example, with a stored row of id 3 and MAC A, a bean with id 3 and MAC A is
     * updated and 3 is returned, while a bean with id 3 and MAC B is inserted.
     */
    public static Long insertTxPresetParamBean(TxPresetParamBean txPresetParamBean){
        List<TxPresetParamBean> txPresetParamBeans = queryAllTxPresetParams();
        boolean isExist = false;
        if (txPresetParamBeans.size() > 0){
            for (TxPresetParamBean item : txPresetParamBeans){
                // A stored row with a null MAC never matches, and equals(null) is false, so a bean
                // with a null MAC always goes to insert.
                if (item.getId() == txPresetParamBean.getId() && item.getMac() != null && item.getMac().equals(txPresetParamBean.getMac())){
                    isExist = true;
                    updateTxPresetParamBean(txPresetParamBean);
                    // Stops at the first match, so at most one update runs per call.
                    break;
                }
            }
        }
        if (isExist){
            // The update's returned count is dropped here, and the caller gets the bean id
            // instead.
            return (long) txPresetParamBean.getId();
        }else{
            Long RowId = mTxPresetParamDatabase.getTxPresetParamDao().insert(txPresetParamBean);

            LogUtils.e("RowId=" + RowId + ",mac=" + txPresetParamBean.getMac() + " --- 保存成功");
            return RowId;
        }
    }

    public static int deleteTxPresetParamBean(TxPresetParamBean txPresetParamBean) {
        int RowId = mTxPresetParamDatabase.getTxPresetParamDao().delete(txPresetParamBean);
        LogUtils.e("RowId=" + RowId + ",mac=" + txPresetParamBean.getMac() + " --- 删除成功");
        return RowId;
    }

    public static int deleteTxPresetParamBeanByMAC(String mac) {
        int RowId = mTxPresetParamDatabase.getTxPresetParamDao().deleteTxPresetParamBeanByMac(mac);
        LogUtils.e("RowId=" + RowId + ",mac=" + mac + " --- 删除成功");
        return RowId;
    }

    public static int deleteTxPresetParamBeanByName(String name) {
        int RowId = mTxPresetParamDatabase.getTxPresetParamDao().deleteTxPresetParamBeanByName(name);
        LogUtils.e("RowId=" + RowId + ",name=" + name + " --- 删除成功");
        return RowId;
    }

    public static int deleteTxPresetParamBeanById(int id) {
        int RowId = mTxPresetParamDatabase.getTxPresetParamDao().deleteTxPresetParamBeanById(id);
        LogUtils.e("RowId=" + RowId + ",id=" + id + " --- 删除成功");
        return RowId;
    }

    public static void deleteAllTxPresetParamBean() {
        // Clears every row and returns nothing, unlike the other delete helpers, which pass back
        // the DAO's int result.
        mTxPresetParamDatabase.getTxPresetParamDao().deleteAllBeans();
        LogUtils.e("ALL --- 删除成功");
    }

    public static int updateTxPresetParamBean(TxPresetParamBean txPresetParamBean) {
        int RowId = mTxPresetParamDatabase.getTxPresetParamDao().updateTxPresetParamBean(txPresetParamBean);
        LogUtils.e("RowId=" + RowId + ",mac=" + txPresetParamBean.getMac() + " --- 修改成功");
        return RowId;
    }

    public static TxPresetParamBean queryTxPresetParamBeanByName(String name) {
        return mTxPresetParamDatabase.getTxPresetParamDao().queryTxPresetParamBeanByMac(name);
    }

    public static List<TxPresetParamBean> queryAllTxPresetParams() {
        return mTxPresetParamDatabase.getTxPresetParamDao().queryAllBeans();
    }

    public static List<TxPresetParamBean> queryAllTxPresetParamsByMac(String mac) {
        return mTxPresetParamDatabase.getTxPresetParamDao().getAllTxPresetParamBeans(mac);
    }

    /**
     * Passes both the MAC and the type to the DAO unchanged, so the filtering happens in the DAO
     * query.
     */
    public static List<TxPresetParamBean> queryAllTxWithTypeTcPresetParamsByMac(String mac,int type) {
        return mTxPresetParamDatabase.getTxPresetParamDao().getAllTxWithTypeParamBeans(mac,type);
    }


    public static int queryPrimaryKeyByName(String name){
        return mTxPresetParamDatabase.getTxPresetParamDao().queryPrimaryKeyByName(name);
    }

    public static int queryAllBeansCount(){
        return mTxPresetParamDatabase.getTxPresetParamDao().queryAllBeansCount();
    }


    //按照预设类型 查询出 当前类型预设 条数
    public static int queryAllBeansCountByType(int type){
        return mTxPresetParamDatabase.getTxPresetParamDao().queryAllBeansCountByType(type);
    }



}
