package com.valvolia.utilskit

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

/**
 * Opens this app's page in an app store: the store's link prefix followed by the package name.
 */
fun launchAppDetail(context: Context, marketPrefix: String = "market://details?id=") {
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(marketPrefix + context.packageName))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    } catch (e: Exception) {
        Log.e("launchAppDetail", "no app for $marketPrefix: ${e.message}")
    }
}
