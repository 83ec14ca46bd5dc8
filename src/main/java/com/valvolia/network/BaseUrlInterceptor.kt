/*
 * Rewrites each outgoing request to API's current base URL by swapping scheme, host and port while
 * keeping path and query. Any path in a dynamic URL is therefore dropped.
 */
package com.valvolia.network

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

class BaseUrlInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        val oldUrl = request.url

        val baseUrl = API.getBaseUrl()
        // If the base URL does not parse, the request goes out unchanged.
        val baseHttpUrl = baseUrl.toHttpUrlOrNull() ?: return chain.proceed(request)

        // 只替换 scheme + host + port，不动 path！
        val newUrl = oldUrl.newBuilder()
            .scheme(baseHttpUrl.scheme)
            .host(baseHttpUrl.host)
            .port(baseHttpUrl.port)
            .build()


        android.util.Log.d("API", "🚀 Final URL = $newUrl")

        val newRequest = request.newBuilder()
            .url(newUrl)
            .build()

        return chain.proceed(newRequest)
    }
}
