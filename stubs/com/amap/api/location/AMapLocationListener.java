// Stand-in for the AMap location SDK (not served by the registry): the listener the app implements.
// No AMap client exists in this build, so nothing calls it but the app's own code.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
