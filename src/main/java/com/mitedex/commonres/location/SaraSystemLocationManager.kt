/*
 * Works out the device's current country and sends it as a two-element array, ISO code first and
 * display name second, to every registered OnLocationListener. initMap stores the language,
 * creates the fused and platform location clients, and then starts one source: Google Play
 * services' fused provider when it reports SUCCESS, otherwise the platform GPS provider.
 * Coordinates from either source go through CommonUtils.getAddress and are mapped to a code by
 * getCountryArray. The object is also an AMap listener that maps AMap's country string the same
 * way but notifies only when the country changes. stopLocation detaches both sources, and the
 * permission helpers show a TipDialog whose result comes back through callbacks.
 */
package com.mitedex.commonres.location

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.app.ActivityCompat
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.valvolia.uikit.widget.dialog.TipDialog
import com.valvolia.utilskit.Application
import com.valvolia.utilskit.permission.PermissionUtils
import com.mitedex.commonres.R
import com.mitedex.commonres.utils.CommonUtils
import com.mitedex.commonres.utils.logtool.LogUtil
import java.util.Locale

/**
 * A process-wide singleton, so the listeners, clients and language below are shared by every
 * caller.
 */
object SaraSystemLocationManager: AMapLocationListener {
    const val TAG = "SaraSystemLocationManager"

    /**
     * Receives [code, name], or ["", ""] when the address lookup returned an empty first entry or
     * no country name matched.
     */
    interface OnLocationListener {
        fun onLocationNotify(countryArrays: Array<String>)
    }

    /**
     * Listeners are notified in registration order, and entries are unique by equals because
     * registerLocationListener skips any listener that is already present.
     */
    val locationListeners = mutableListOf<OnLocationListener>()
    private const val requestLocalPermissionCode: Int = 2001

    /**
     * The language passed to the address lookup; initMap and startLocationByLanguage overwrite it.
     */
    var mLanguage = "zh"

    private var mFusedLocationClient: FusedLocationProviderClient? = null
    /**
     * A high-accuracy request with zero interval and at most one update, so each start of the
     * fused source delivers a single fix and the client then stops by itself.
     */
    private val locationRequest: LocationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 0)
        .setMinUpdateIntervalMillis(0)
        .setMaxUpdates(1)
        .build()

    // 初始化 LocationManager
    private var mAndroidLocationManager: LocationManager? = null
    /**
     * Created only once, in initLocationParam; startAndroidLocationUpdates dereferences it with
     * !!, so initMap must run before the platform path starts.
     */
    private var mAndroidLocationListener: LocationListener? = null

    /**
     * The last country sent from the AMap callback; only onLocationChanged reads or writes it, so
     * the fused and platform paths never skip repeats.
     */
    private var mLastLocationCountryArray = arrayOf("", "")
    fun registerLocationListener(listener: OnLocationListener) {
        if (!locationListeners.contains(listener)) {
            locationListeners.add(listener)
        }
    }

    fun removeLocationListener(listener: OnLocationListener) {
        locationListeners.remove(listener)
    }

    fun clearLocationListener() {
        locationListeners.clear()
    }

    fun initMap(applicationContext: Context, language: String) {
        LogUtil.e("GpsLocation", "SaraSystemLocationManager initMap language = $language")
        initLocationParam(applicationContext, language)
    }

    /**
     * The fused client is replaced on every call, while the manager and listener are created only
     * the first time, so stopLocation always removes the same listener instance.
     */
    private fun initLocationParam(applicationContext: Context, language: String) {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(applicationContext)
        mLanguage = language
        // 初始化 LocationManager
        if (mAndroidLocationManager == null) {
            mAndroidLocationManager =
                applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        }
        if (mAndroidLocationListener == null) {
            mAndroidLocationListener = object : LocationListener {
                override fun onLocationChanged(location: Location) {
                    val lat = location.latitude
                    val lot = location.longitude
                    var countryArray = arrayOf("", "")
                    // The lookup result arrives in a callback; if its first entry is empty,
                    // listeners still receive ["", ""].
                    CommonUtils.getAddress( Application.context, lat, lot, mLanguage) {
                        countryArrayResult ->
                        LogUtil.e("Nickel", "startAndroidLocationUpdates " +
                                "lat = $lat lot = $lot " +
                                "countryArrayResult[0] = ${countryArrayResult[0]} countryArrayResult[1] = ${countryArrayResult[1]}")
                        if (countryArrayResult[0].isNotEmpty()) {
                            // The second lookup entry is treated as the country name, so "Germany"
                            // yields ["DE", "Germany"].
                            countryArray = getCountryArray(countryArrayResult[1])
                        }
                        for (listener in locationListeners) {
                            listener.onLocationNotify(countryArray)
                        }
                    }
                }

                override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
                }

                override fun onProviderEnabled(provider: String) {
                }

                override fun onProviderDisabled(provider: String) {
                }
            }
        }

        startLocationByLanguage(applicationContext, language)
    }

    /**
     * This can also restart location with a new language, but it does not stop a source that is
     * already running.
     */
    fun startLocationByLanguage(applicationContext: Context, language: String) {
        mLanguage = language
        LogUtil.e("GpsLocation", "startLocationByLanguage " +
                "isGMSAvailable(applicationContext) = ${isGMSAvailable(applicationContext)}")
        if (isGMSAvailable(applicationContext)) {
            startGmsLocationUpdates(applicationContext)
        } else {
            startAndroidLocationUpdates(applicationContext)
        }
    }

    /**
     * Returns silently when neither fine nor coarse permission is granted, and no listener is
     * notified in that case.
     */
    private fun startGmsLocationUpdates(applicationContext: Context) {
        if (ActivityCompat.checkSelfPermission(
                applicationContext,Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(applicationContext, Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        LogUtil.e("GpsLocation", "startGmsLocationUpdates " +
                "mFusedLocationClient = ${mFusedLocationClient.toString()} " +
                "locationRequest = ${locationRequest.toString()} " +
                "locationCallback = ${locationCallback}")
        // Results are delivered on the main looper to locationCallback.
        mFusedLocationClient?.requestLocationUpdates(locationRequest,
            locationCallback,
            Looper.getMainLooper())
    }

    // 请求定位信息
    private fun startAndroidLocationUpdates(context: Context) {
        // Unlike the fused path, this one needs fine permission, and coarse permission alone makes
        // it return without starting.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        // Uses GPS only, at most every 5000 ms and only after 10 m of movement; updates continue
        // until stopLocation removes the listener.
        mAndroidLocationManager?.requestLocationUpdates(
            LocationManager.GPS_PROVIDER,
            5000L,
            10f,
            mAndroidLocationListener!!,
            Looper.getMainLooper()
        )
    }

    /**
     * Each location in the batch gets its own lookup and notification; with maxUpdates 1 a batch
     * normally holds a single fix.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            for (location in locationResult.locations) {
                LogUtil.e("GpsLocation", "Google实时定位lat = ${location.latitude} lot = ${location.longitude}")
                var countryArray = arrayOf("", "")
                // Falls back to "en" when mLanguage is empty, which the platform listener does not
                // do.
                val language = if (mLanguage.isNotEmpty()) mLanguage else "en"
                CommonUtils.getAddress(Application.context, location.latitude, location.longitude, language) {
                    countryArrayResult ->
                    if (countryArrayResult[0].isNotEmpty()) {
                        // 选取国家
                        countryArray = getCountryArray(countryArrayResult[1])
                    }
                    for (listener in locationListeners) {
                        listener.onLocationNotify(countryArray)
                    }
                }
            }
        }
    }

    /**
     * Any result other than SUCCESS, such as services missing or needing an update, sends
     * startLocationByLanguage to the platform provider.
     */
    private fun isGMSAvailable(context: Context): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(context)
        if (resultCode == ConnectionResult.SUCCESS) {
            return true
        }
        return false
    }

    /**
     * Each source is detached only if it was created, so calling this before initMap does nothing.
     */
    fun stopLocation(language: String) {
        mFusedLocationClient?.removeLocationUpdates(locationCallback)
        if (mAndroidLocationManager != null && mAndroidLocationListener != null) {
            mAndroidLocationManager!!.removeUpdates(mAndroidLocationListener!!)
        }
    }

    /**
     * An errorCode of 0 counts as success; a null location or any other code maps to an empty
     * country, which still notifies once if the previous country was not empty.
     */
    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        // 只关注国家
        Log.d(TAG, "onLocationChanged   aMapLocation?.address: $  aMapLocation?.address")
        val country: String

        if (aMapLocation != null && aMapLocation.errorCode == 0) {
            country = if (!TextUtils.isEmpty(aMapLocation.country)) {
                aMapLocation.country
            } else {
                ""
            }
            Log.d(TAG, "onLocationChanged Country: $country")
        } else {
            country = ""
            Log.d(TAG, "onLocationChanged aMapLocation = null ,errorCode = ${aMapLocation?.errorCode}")
        }
        var countryArray = getCountryArray(country)
        // For example, a first fix of "Germany" gives ["DE", "Germany"], which differs from the
        // initial ["", ""], so it is stored and sent; a later fix in the same country is dropped.
        if (!(countryArray contentEquals mLastLocationCountryArray)) {
            // Copies in place instead of reassigning; both arrays always have two elements, so
            // both entries are replaced.
            System.arraycopy(countryArray, 0, mLastLocationCountryArray, 0, countryArray.size)
            for (listener in locationListeners) {
                listener.onLocationNotify(countryArray)
            }
        }
    }

    /**
     * Hong Kong and Taiwan are matched first by substring, in Chinese or in case-insensitive
     * English, and the name that comes back is the fixed spelling of the branch that matched, not
     * the input.
     */
    fun getCountryArray(countryName: String) : Array<String> {
        LogUtil.e("GpsLocation", "SaraSystemLocationManager getCountryArray countryName = $countryName")
        val countryIsoCodes = Locale.getISOCountries()
        val countryArray = arrayOf("", "")
        if (countryName.contains("香港")) {
            countryArray[0] = "HK"
            countryArray[1] = "香港"
        } else if (countryName.uppercase().contains("HONG KONG")) {
            countryArray[0] = "HK"
            countryArray[1] = "HONG KONG"
        } else if (countryName.contains("台湾")) {
            countryArray[0] = "TW"
            countryArray[1] = "台湾"
        } else if (countryName.contains("臺灣")) {
            countryArray[0] = "TW"
            countryArray[1] = "臺灣"
        }  else if (countryName.uppercase().contains("TAIWAN")) {
            countryArray[0] = "TW"
            countryArray[1] = "TAIWAN"
        } else {
            // Otherwise each ISO code is tried against its Simplified Chinese display name and
            // then its English display name, and both need an exact match. The first code that
            // matches wins, so "法国" gives ["FR", "法国"]. If no code matches, the array stays ["",
            // ""].
            for (countryCode in countryIsoCodes) {
                val locale1 = Locale("zh", countryCode)
                val localeCountryName = locale1.getDisplayCountry(Locale.SIMPLIFIED_CHINESE)
                if (localeCountryName == countryName) {
                    Log.d(TAG, "getCountryCode zh: $countryCode,size:${countryIsoCodes.size}")
                    countryArray[0] = countryCode
                    // Because the match is exact, this name equals countryName.
                    countryArray[1] = locale1.getDisplayCountry(Locale.SIMPLIFIED_CHINESE)
                    break
                }
                val locale = Locale("en", countryCode)
                val country = locale.getDisplayCountry(Locale.ENGLISH)
                if (country == countryName) {
                    Log.d(TAG, "getCountryCode en: $countryCode,size:${countryIsoCodes.size}")
                    countryArray[0] = countryCode
                    countryArray[1] = locale.getDisplayCountry(Locale.ENGLISH)
                    break
                }
            }
        }
        return countryArray
    }

    /**
     * The same two permissions are checked by checkLocationPermission.
     */
    fun getLocationPermission():Array<String> {
        return arrayOf(  Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * True only when both coarse and fine location are granted.
     */
    fun checkLocationPermission():Boolean {
        return PermissionUtils.checkPermissionAllGranted(Application.context, getLocationPermission())
    }

    /**
     * Exposes the fixed code 2001; nothing in this object uses it.
     */
    fun getRequestLocalPermissionCode(): Int {
        return requestLocalPermissionCode
    }

    fun requestLocationPermission(
        context: Context,
        confirmCallBack: (() -> Unit)?,
        ignoreCallback: (() -> Unit)?,
    ) {
        // Builds a comma-separated list of permission names. The nearby-device entry is added only
        // on Android 12 (S) and later, and the delete below removes the trailing comma, for
        // example "A,B," becomes "A,B".
        val permissions = StringBuilder()
        permissions.append(context.getString(R.string.fine_location)).append(",")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.append(context.getString(R.string.connect_nearby_device)).append(",")
        }
        permissions.delete(permissions.length - 1, permissions.length)

        val title = context.getString(R.string.permission_grant)
        // The joined list fills the placeholder in the rationale string.
        val message = String.format(
            context.getString(R.string.scan_ble_device_need),
            permissions.toString()
        )
        val dialog = TipDialog(
            context,
            title,
            message,
            context.getString(R.string.location_cancel),
            context.getString(R.string.location_agree),
            false
        ).apply {
            // Confirm dismisses the dialog before calling back, while cancel only calls the ignore
            // callback.
            setEvent(object : TipDialog.Event {
                override fun onConfirm(v: View) {
                    dismiss()
                    confirmCallBack?.invoke()
                }

                override fun onCancel(v: View) {
                    ignoreCallback?.invoke()
                }
            })
        }
        dialog.show()
    }

    /**
     * Shows the same dialog text as requestLocationPermission, but confirming opens the system
     * location settings screen.
     */
    fun requestOpenLocation(
        context: Context,
        confirmCallBack: (() -> Unit)?,
        ignoreCallback: (() -> Unit)?,
    ) {
        val permissions = StringBuilder()
        permissions.append(context.getString(R.string.fine_location)).append(",")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.append(context.getString(R.string.connect_nearby_device)).append(",")
        }
        permissions.delete(permissions.length - 1, permissions.length)

        val title = context.getString(R.string.permission_grant)
        val message = String.format(
            context.getString(R.string.scan_ble_device_need),
            permissions.toString()
        )
        val dialog = TipDialog(
            context,
            title,
            message,
            context.getString(R.string.location_cancel),
            context.getString(R.string.location_agree),
            false
        ).apply {
            setEvent(object : TipDialog.Event {
                override fun onConfirm(v: View) {
                    val intent = Intent().apply {
                        action = android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS
                    }
                    // Settings is launched before the dialog is dismissed and before
                    // confirmCallBack runs, so the callback cannot tell whether the user actually
                    // turned location on.
                    context.startActivity(intent)
                    dismiss()
                    confirmCallBack?.invoke()
                }

                override fun onCancel(v: View) {
                    ignoreCallback?.invoke()
                }
            })
        }
        dialog.show()
    }
}
