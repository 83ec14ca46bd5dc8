/*
 * Builds and caches one Retrofit instance whose OkHttp client carries the tagged interceptors plus
 * a BaseUrlInterceptor. Callers set the URL with baseUrl, optionally add interceptors, then call
 * get. Calling get before baseUrl throws on the unset lateinit. The interceptor map is read only
 * in newBuild, so later changes need another newBuild. setDynamicUrl and handoffDefaultUrl change
 * baseUrl, which BaseUrlInterceptor reads on each request, so switching hosts needs no rebuild.
 */
package com.valvolia.network

import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object API {
    const val CODE_SUCCESS = 200
    private lateinit var baseUrl: String
    private var retrofit: Retrofit? = null
    var connectTimeout = 3000L
    private val interceptors = mutableMapOf<String, Interceptor>()
    private var defaultUrl = ""


    fun addInterceptor(tag: String, interceptor: Interceptor) {
        interceptors[tag] = interceptor
    }

    fun removeInterceptor(tag: String) = interceptors.remove(tag)

    fun removeAllInterceptors() {
        interceptors.clear()
    }



    fun addLogInterceptor(): API {
        val logInterceptor = HttpLoggingInterceptor()
        logInterceptor.level = HttpLoggingInterceptor.Level.BODY
        interceptors["log"] = logInterceptor
        return this
    }

    fun baseUrl(url: String): API {
        // A JVM system property named eco.server.url, when present, overrides the passed URL.
        baseUrl = System.getProperty("eco.server.url") ?: url
        this.defaultUrl = baseUrl
        return this
    }

    fun getBaseUrl() = baseUrl

    /** True once the app's start has set the base URL. */
    fun hasBaseUrl() = defaultUrl.isNotEmpty()

    fun setDynamicUrl(url: String) {
        baseUrl = url
    }

    fun handoffDefaultUrl() {
        baseUrl = defaultUrl
    }

    fun newBuild() {
        val httpClient = OkHttpClient().newBuilder()
        interceptors.values.forEach { httpClient.addInterceptor(it) }
        val client = httpClient
            .retryOnConnectionFailure(true)
            .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
            .addInterceptor(BaseUrlInterceptor())
            .build()
        retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            // answers reach the callbacks on the main thread, as Retrofit does by itself on Android's runtime
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
    }

    /**
     * Builds lazily on the first call; later calls return the cached instance even after settings
     * change.
     */
    fun get(): Retrofit = retrofit ?: newBuild().let { retrofit!! }
}
