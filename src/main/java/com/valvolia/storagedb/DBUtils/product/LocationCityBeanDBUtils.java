/*
 * Reads and writes city records in the shared DeviceDatabase through its location-city DAO, with
 * one static method per operation. Unlike the other stores here, insert does no duplicate check
 * and no logging, so what happens with a repeated city is left to the DAO. Single deletes and
 * updates log the affected count together with the city name or id.
 */
package com.valvolia.storagedb.DBUtils.product;

import android.util.Log;

import com.valvolia.storagedb.bean.productbean.LocationCityBean;
import com.valvolia.storagedb.db.DeviceDatabase;

import java.util.List;

/**
 * 操作城市数据的工具类
 */
public class LocationCityBeanDBUtils {
    public static final String TAG = "LocationCityBeanDBUtils";
    /**
     * The same DeviceDatabase handle the BLE store uses, fetched once when the class loads.
     */
    private static final DeviceDatabase mDeviceDatabase = DeviceDatabase.Companion.getInstance();

    private LocationCityBeanDBUtils() {

    }

    public static LocationCityBeanDBUtils getInstance() {
        return LocationCityBeanDBUtils.Inner.inner;
    }

    public static Long insertLocationCityBean(LocationCityBean locationCityBean) {
        Long rowId = mDeviceDatabase.getLocationCityDao().insert(locationCityBean);
        return rowId;
    }

    /**
     * 删除掉当前城市
     */
    public static int deleteLocationCityBean(LocationCityBean locationCityBean) {
        int rowId = mDeviceDatabase.getLocationCityDao().delete(locationCityBean);
        Log.e("LocationCityBeanDBUtils", "RowId=" + rowId + ",cityName=" + locationCityBean.getCityName() + " --- 删除成功");
        return rowId;
    }

    /**
     * 删除
     */
    public static int deleteBleConnectedBeanById(int id) {
        // This deletes a row from the location-city table by id, through the same DAO as the other
        // methods here.
        int rowId = mDeviceDatabase.getLocationCityDao().deleteLocationCityBeanById(id);
        Log.e("LocationCityBeanDBUtils", "RowId=" + rowId + ",id=" + id + " --- 删除成功");
        return rowId;
    }

    /**
     * 查询数据库中所有的
     */
    public static List<LocationCityBean> queryAllLocationCityBeans() {
        return mDeviceDatabase.getLocationCityDao().getAllLocationCityBeans();
    }

    public static List<LocationCityBean> queryAllLocationCityByText(String text) {
        // How the text is matched against city rows is left entirely to the DAO query.
        return mDeviceDatabase.getLocationCityDao().queryAllLocationCityByWorld(text);
    }

    /**
     * 清空表的数据
     */
    public static int deleteAllCity() {
        // It returns the DAO's deleted-row count and, unlike the single deletes, writes no log.
        return mDeviceDatabase.getLocationCityDao().deleteAll();
    }

    /**
     * 根据已存在的Key，去修改数据库中的值
     */
    public static int updateLocationCityBean(LocationCityBean locationCityBean) {
        int rowId = mDeviceDatabase.getLocationCityDao().updateLocationCityBean(locationCityBean);
        Log.e("LocationCityBeanDBUtils", "RowId=" + rowId + ",CityName=" + locationCityBean.getCityName() + " --- 修改成功");
        return rowId;
    }

    private static class Inner {
        private static LocationCityBeanDBUtils inner = new LocationCityBeanDBUtils();
    }

}
