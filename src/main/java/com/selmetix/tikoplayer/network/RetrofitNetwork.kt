/*
 * Builds the app's one Retrofit client for the server API: OkHttp runs the two interceptors in the
 * order they are added, and Gson turns each JSON answer into the declared result type.
 */
package com.selmetix.tikoplayer.network

import com.selmetix.common.interceptor.HttpAbnormalInterceptor
import com.selmetix.tikoplayer.global.AppConstant
import com.selmetix.tikoplayer.network.interceptor.BaseParamsInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitNetwork {

    /**
     * Built on first use, against the APP_PATH of that moment.
     */
    @get:JvmName("windApi")
    val windApi: WindApi by lazy {
        val client = OkHttpClient.Builder()
            .addInterceptor(HttpAbnormalInterceptor())
            .addInterceptor(BaseParamsInterceptor())
            .build()
        Retrofit.Builder().baseUrl(AppConstant.APP_PATH).client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(WindApi::class.java)
    }

    /**
     * The property's getter is renamed to windApi above, so on the JVM it does not clash with this
     * function.
     */
    fun getWindApi() = windApi
}
