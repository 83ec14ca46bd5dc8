// Stand-in for the AMap location SDK (not served by the registry): a fix with its error code and country.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private int errorCode;
    private String country = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getCountry() {
        return country;
    }
}
