/*
 * Reports OkHttp calls that throw during proceed to two analytics channels, with the URL and error
 * message, then rethrows. HTTP error status codes are not reported.
 */
package com.selmetix.common.interceptor

import android.os.Bundle
import com.umeng.analytics.MobclickAgent
import com.selmetix.common.utils.Track
import com.selmetix.tikoplayer.base.BaseApp
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class HttpAbnormalInterceptor: Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.toString()
        try {
            return chain.proceed(request)
        } catch (e: Exception) {
            val bundle = Bundle()
            bundle.putString("url", url)
            // A null message is recorded as the text "null".
            bundle.putString("error_msg",e.message.toString())
            Track.logEvent("api_error", bundle)
            MobclickAgent.onEvent(BaseApp.appContext,"app_api_error")
            throw e
        }
    }
}
