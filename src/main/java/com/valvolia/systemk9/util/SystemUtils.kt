/*
 * Groups helpers in one object whose only shared state is its main-thread coroutine scope. It runs
 * callbacks on the main thread after a delay, gives a view's screen position measured from below
 * the status bar, and reads frame-rate entries from a string resource array. It also turns MAC
 * strings into bytes and maps country indexes or names to ISO codes, with index lookups returning
 * a fallback value when out of range.
 */
package com.valvolia.systemk9.util

import android.content.Context
import android.graphics.Point
import android.util.Log
import android.view.View
import com.valvolia.utilskit.Application
import com.mitedex.commonres.R
import com.mitedex.commonres.utils.CommonUtils
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object SystemUtils : CoroutineScope by MainScope() {
    const val TAG = "SystemUtils"

    var defaultUniCode="B8C45AF8"



    //延迟runMainUi
    fun delayRunMainUi(millSecond:Long, action: () -> Unit) {
        // The wait happens on the IO dispatcher, then the action is launched as a child on Main,
        // so a 500 ms delay runs the block on the UI thread about 500 ms later.
        launch(Dispatchers.IO) {
            delay(millSecond)
            launch(Dispatchers.Main) {
                action()
            }
        }

    }

    private fun getStatusBarHeight(context: Context): Int {
        var result = 0
        // The platform dimension is looked up by name; if it is not found the id is 0, the height
        // stays 0 and the position is not shifted.
        val resId: Int =
            context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resId > 0) {
            result = context.resources.getDimensionPixelSize(resId)
        }
        return result
    }
//屏幕点
    fun getLocationOnScreen(v: View): Point {
        val location = IntArray(2)
        v.getLocationOnScreen(location)
        val x = location[0]
        val y = location[1]
        val p = getStatusBarHeight(v.context)
        // Example: a view at screen y 300 with a 72 px status bar gives y 228.
        return Point(x, y - p)
    }



    fun getTxFrameRateFloat(index: Int):Float {
        val frameRate = Application.context.resources.getStringArray(R.array.frame_rate)
        if (index >= 0 && index < frameRate.size) {
            var frame = frameRate[index]
            // An entry such as "29.97DF" parses as 29.97, and an index out of range gives 0F.
            if (frame.contains("DF")) {
                frame = frame.replace("DF", "")
            }
            Log.d(TAG, "getTxFrameRateFloat=$index ,frame=$frame" )
            return frame.toFloat()
        }
        return 0F
    }


    fun getTxFrameRateText(index: Int): String {
        val frameRate = Application.context.resources.getStringArray(R.array.frame_rate)
        if (index >= 0 && index < frameRate.size) {
            val frame = frameRate[index]
            Log.d(TAG, "getTxFrameRateFloat=$index ,frame=$frame\"FP\"")
            return frame
        }
        return "0.00"
    }
    fun macTransToByteArray(mac: String): ByteArray {
        // Colons are removed and the rest is cut into two-character chunks, dropping an odd last
        // character; each chunk is parsed as hex, so "AA:0B" gives bytes -86 and 11, and non-hex
        // text throws NumberFormatException.
        val macic = mac.replace(":","").windowed(2,2).toList()
        val byteArray = macic.map {
            it.toInt(16).toByte()
        }.toByteArray()
        return byteArray
    }


    //根据coutryindex获取 coutrycode
    fun getCountryCodeByIndex(index :Int ):String {
        return if (index>=0 && index< CommonUtils.countryCodeArray.size){
            CommonUtils.countryCodeArray[index]
        } else {
          ""
        }

    }
    //根据国家名字获得[ISOcode，Country 主要将中文转换为Iso
    fun getCountryArray(countryName:String):Array<String> {

        val countries = Locale.getISOCountries()

        val result = arrayOf("","")
        // The first ISO code whose Simplified Chinese name, or failing that its English name,
        // equals the input wins; with no match both slots stay empty.
        for(ios in countries ){
            val locale = Locale( "zh", ios)
            if (locale.getDisplayCountry(Locale.SIMPLIFIED_CHINESE) == countryName ){
                Log.d(TAG, "getCountryCode zh: $ios,size:${countries.size}" )
                result[0]=ios
                result[1]=locale.getDisplayCountry(Locale.SIMPLIFIED_CHINESE)
                break
            } else {
                val locale2 = Locale( "en", ios)
                if (locale2.getDisplayCountry(Locale.ENGLISH) == countryName ){
                    Log.d(TAG, "getCountryCode en: $ios,size:${countries.size}" )
                    result[0]=ios
                    result[1]=locale2.getDisplayCountry(Locale.ENGLISH)
                    break
                }
            }
        }
        return result
    }



}
