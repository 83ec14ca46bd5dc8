/*
 * Holds one city row as plain fields behind getters and setters, with no checks. A new instance
 * has id and orderedNum at 0 and cityName and cityCode at null until their setters run.
 */
package com.valvolia.storagedb.bean.productbean;

/**
 * A city offered when the user types a location (table LocationCityBean).
 */
public class LocationCityBean {
    private int id;
    private String cityName;
    private String cityCode;
    private int orderedNum;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public int getOrderedNum() {
        return orderedNum;
    }

    public void setOrderedNum(int orderedNum) {
        this.orderedNum = orderedNum;
    }
}
