package com.valvolia.utilskit.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionUtils {
    @JvmStatic
    fun checkPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun checkPermissionAllGranted(context: Context, permissions: Array<String>): Boolean =
        permissions.all { checkPermission(context, it) }

    /** The permissions of the list that are not granted yet. */
    @JvmStatic
    fun checkMorePermissions(context: Context, permissions: Array<String>): MutableList<String> =
        permissions.filterNot { checkPermission(context, it) }.toMutableList()

    /** Asks for those of the permissions that are not granted; the answer comes to the activity. */
    @JvmStatic
    fun checkAndRequestMorePermissions(context: Context, permissions: Array<String>, requestCode: Int) {
        val missing = checkMorePermissions(context, permissions)
        if (missing.isNotEmpty() && context is Activity) {
            ActivityCompat.requestPermissions(context, missing.toTypedArray(), requestCode)
        }
    }

    /** As above; calls [callBack] at once when all of them are granted already. */
    @JvmStatic
    fun checkAndRequestMorePermissions(context: Context, permissions: Array<String>, requestCode: Int, callBack: () -> Unit) {
        if (checkMorePermissions(context, permissions).isEmpty()) callBack() else checkAndRequestMorePermissions(context, permissions, requestCode)
    }

    /** Opens this app's page in the system settings. */
    @JvmStatic
    fun toAppSetting(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
