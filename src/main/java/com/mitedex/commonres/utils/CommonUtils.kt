package com.mitedex.commonres.utils

import android.content.Context
import android.content.res.Resources
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.telephony.TelephonyManager
import android.util.Patterns
import android.widget.Toast
import com.mitedex.commonres.R
import com.valvolia.utilskit.Application
import java.util.Locale

object CommonUtils {

    /** ISO 3166 codes; a device reports its country as an index into this list. */
    val countryCodeArray: Array<String> = Locale.getISOCountries()

    /** The sleep-time choices of the device pickers in hours, e.g. "1.5h"; the first (0h) means off. */
    val sleepTimeArray: MutableList<String>
        get() = Application.context.resources.getStringArray(R.array.sleep_time_list).toMutableList()

    /**
     * The country of the phone's network or SIM, else of its locale, as [code, name] with the
     * name in [language].
     */
    fun getCountryCode(context: Context, language: String, callback: (Array<String>) -> Unit) {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val code = listOf(tm?.networkCountryIso, tm?.simCountryIso, Locale.getDefault().country)
            .firstOrNull { !it.isNullOrEmpty() }?.uppercase(Locale.ROOT) ?: ""
        val name = if (code.isEmpty()) "" else Locale("", code).getDisplayCountry(nameLocale(language))
        callback(arrayOf(code, name))
    }

    /**
     * Reverse-geocodes a position to [country code, country name] through the host's geocoder;
     * the name is Chinese for "zh", else English. Nothing found gives ["", ""].
     */
    fun getAddress(
        context: Context, latitude: Double, longitude: Double, language: String,
        callback: (Array<String>) -> Unit
    ) {
        val locale = if (language.startsWith("zh")) Locale.SIMPLIFIED_CHINESE else Locale.ENGLISH
        val deliver = { list: List<Address>? ->
            val address = list?.firstOrNull()
            callback(arrayOf(address?.countryCode ?: "", address?.countryName ?: ""))
        }
        try {
            val geocoder = Geocoder(context, locale)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                geocoder.getFromLocation(latitude, longitude, 1, object : Geocoder.GeocodeListener {
                    override fun onGeocode(addresses: MutableList<Address>) = deliver(addresses)
                    override fun onError(errorMessage: String?) = deliver(null)
                })
            } else {
                @Suppress("DEPRECATION")
                deliver(geocoder.getFromLocation(latitude, longitude, 1))
            }
        } catch (e: Exception) {
            deliver(null)
        }
    }

    /** City names of raw/city_array, a flat JSON array of strings. */
    fun getAllCity(context: Context): List<String> {
        val text = readFileFromRaw(context, R.raw.city_array) ?: return emptyList()
        return text.replace("[", "").replace("]", "").replace("\"", "")
            .split(",").map { it.trim() }.filter { it.isNotEmpty() }
    }

    /** Every 0.1 MHz step from min to max, e.g. 630.0, 630.1 ... 698.0. */
    fun getFrequencyRangeFloatArray(min: Float, max: Float): List<Float> {
        val from = Math.round(min * 10)
        val to = Math.round(max * 10)
        return (from..to).map { it / 10f }
    }

    /** Frequencies in 0.1 MHz units as labels, e.g. 6501 gives "650.1MHz". */
    fun getFrequencyRangeArray(frequencies: List<Int>): List<String> =
        frequencies.map { "${it / 10}.${it % 10}MHz" }.distinct()

    fun readFileFromRaw(context: Context, rawId: Int): String? = try {
        context.resources.openRawResource(rawId).bufferedReader(Charsets.UTF_8).use { it.readText() }
    } catch (e: Resources.NotFoundException) {
        null
    }

    fun showCustomToast(text: String, context: Context) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    fun isEmailValid(email: String?): Boolean =
        !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /** True when the app was installed by Google Play. */
    fun isGooglePlay(): Boolean {
        val context = Application.context
        val installer = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getInstallerPackageName(context.packageName)
            }
        } catch (e: Exception) {
            null
        }
        return installer == "com.android.vending"
    }

    fun vibrate(milliseconds: Long, amplitude: Int) {
        val vibrator = Application.context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, amplitude))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(milliseconds)
        }
    }

    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    private fun nameLocale(language: String): Locale =
        if (language.startsWith("zh")) Locale.SIMPLIFIED_CHINESE else Locale(language.ifEmpty { "en" })
}
