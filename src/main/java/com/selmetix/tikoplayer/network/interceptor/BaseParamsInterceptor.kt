/*
 * Adds shared parameters from CommonParams to each request that passes through this OkHttp
 * interceptor. While holding the CommonParams lock, intercept refreshes the header map from the
 * current user's token and the language type, and drops Authorization for the two login paths. It
 * then copies the header map and the header lines onto the request. After leaving the lock it
 * appends queryParamsMap to the URL and, only for form-encoded POST bodies, appends paramsMap to
 * the body, then sends the rebuilt request.
 */
package com.selmetix.tikoplayer.network.interceptor

import android.text.TextUtils

import com.selmetix.tikoplayer.global.AppConstant
import com.selmetix.tikoplayer.utils.WindUtil

import java.io.IOException

import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import okio.Buffer

/**
 * @description:拦截器
 */
class BaseParamsInterceptor : Interceptor {

    // 初始化参数
    private fun initParams() {
    }

    // 初始化参数
    private fun initUserParams() {
        // The logged-in user wins over the auto-login user. Authorization is written only when a
        // token exists, so a null token leaves whatever value the map already holds.
        val userToken: String?
        val userId: String?
        if (AppConstant.userData != null) {
            userId = AppConstant.userData?.id
            userToken = AppConstant.userData?.token
        } else {
            userId = AppConstant.autoLoginUser?.id
            userToken = AppConstant.autoLoginUser?.token
        }
        if (userToken != null) {
            CommonParams.headerParamsMap["Authorization"] = userToken
        }
        // The same language value goes both into a header and into the query string.
        val languageType = WindUtil.getLanguageType()
        CommonParams.headerParamsMap["languageType"] = languageType.toString()
        CommonParams.queryParamsMap["languageType"] = languageType.toString()
        CommonParams.queryParamsMap["platform"] = "1"
        CommonParams.queryParamsMap["packetType"] = "1"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val builder = originalRequest.newBuilder()
        // Starts from the request's existing headers, and add appends rather than replaces, so a
        // name already present ends up with two values.
        val headerBuilder = originalRequest.headers.newBuilder()
        // Requests run on several threads: one at a time reads and changes the shared header map, so a
        // login request's removal of the token cannot strip it from another request.
        synchronized(CommonParams) {
            if (CommonParams.headerParamsMap.isEmpty()) {
                initParams()
            }
            initUserParams()
            // The removal lasts only until the next call, because initUserParams puts the token
            // back whenever one exists.
            if (originalRequest.url.encodedPath == "/playlet/user/app-auto-login" || originalRequest.url
                    .encodedPath == "/playlet/user/app-login"
            ) {
                CommonParams.headerParamsMap.remove("Authorization")
            }
            if (!CommonParams.headerParamsMap.isEmpty()) {
                for ((key, value) in CommonParams.headerParamsMap) {
                    headerBuilder.add(key, value)
                }
                builder.headers(headerBuilder.build())
            }
            // Each entry is a whole "Name: value" line, added after the map entries to the same
            // builder.
            if (!CommonParams.headerLinesList.isEmpty()) {
                for (headerLine in CommonParams.headerLinesList) {
                    headerBuilder.add(headerLine)
                }
                builder.headers(headerBuilder.build())
            }
        }
        // This stays the original request unless query parameters rebuild it, and
        // canInjectIntoBody then checks whichever one results.
        var request = originalRequest
        if (!CommonParams.queryParamsMap.isEmpty()) {//让每个请求都拼接参数,放在get参数里
            val requestTmp = injectParamsIntoUrl(
                originalRequest.url.newBuilder(),
                builder, CommonParams.queryParamsMap
            )
            if (requestTmp != null) request = requestTmp
        }
        if (!CommonParams.paramsMap.isEmpty() && canInjectIntoBody(request)) {
            val formBodyBuilder = FormBody.Builder()
            for ((key, value) in CommonParams.paramsMap) {
                formBodyBuilder.add(key, value)
            }
            val formBody = formBodyBuilder.build()
            var postBodyString = bodyToString(request.body)
            // For example, a body "a=1" plus paramsMap {b=2} gives "a=1&b=2", while an empty body
            // gives just "b=2".
            postBodyString += (if (postBodyString.isNotEmpty()) "&" else "") + bodyToString(formBody)
            builder.post(
                postBodyString.toRequestBody(
                    "application/x-www-form-urlencoded;charset=UTF-8".toMediaTypeOrNull()
                )
            )
        }

        // The builder carries every change made above: headers, URL and body.
        return chain.proceed(builder.build())
    }

    /**
     * Returns null when the map is empty, so the caller keeps the request it already has. Query
     * values are URL-encoded by addQueryParameter.
     */
    private fun injectParamsIntoUrl(
        httpUrlBuilder: HttpUrl.Builder,
        requestBuilder: Request.Builder,
        paramsMap: Map<String, String>
    ): Request? {
        if (!paramsMap.isEmpty()) {
            for ((key, value) in paramsMap) {
                httpUrlBuilder.addQueryParameter(key, value)
            }
            requestBuilder.url(httpUrlBuilder.build())
            return requestBuilder.build()
        }
        return null
    }

    /**
     * True only for a POST whose body declares the x-www-form-urlencoded subtype, so JSON or
     * multipart bodies are left alone.
     */
    private fun canInjectIntoBody(request: Request?): Boolean {
        if (request == null) {
            return false
        }
        if (!TextUtils.equals(request.method, "POST")) {
            return false
        }
        val body = request.body ?: return false
        val mediaType = body.contentType() ?: return false
        return TextUtils.equals(mediaType.subtype, "x-www-form-urlencoded")
    }

    /**
     * Returns "" for a null body, and on IOException returns fixed text instead of throwing.
     */
    private fun bodyToString(body: RequestBody?): String {
        return try {
            val buffer = Buffer()
            if (body != null) body.writeTo(buffer) else return ""
            buffer.readUtf8()
        } catch (e: IOException) {
            "did not work"
        }
    }
}
