package com.selmetix.tikoplayer.network.interceptor

object CommonParams {
    /**
     * Shared by every request; the interceptor reads and writes it while holding the CommonParams lock.
     */
    val queryParamsMap = HashMap<String, String>()//拼接到url上的参数集
    val paramsMap = HashMap<String, String>()//统一添加到post请求请求体的参数集
    val headerParamsMap = HashMap<String, String>()//header参数集
    val headerLinesList: MutableList<String> = ArrayList()//header行集
}
