/*
 * Declares each server call as a suspending Retrofit method. The annotation gives the HTTP method
 * and a path relative to the base URL. @Query values go into the query string, and an @Body object
 * is sent as JSON through the Gson converter. Every answer comes back wrapped in ApiResultBean, so
 * callers check isSuccess before they read data.
 */
package com.selmetix.tikoplayer.network

import com.selmetix.tikoplayer.global.AppConstant
import com.selmetix.tikoplayer.model.ApiResultBean
import com.selmetix.tikoplayer.model.AutoLoginResult
import com.selmetix.tikoplayer.model.BannerResult
import com.selmetix.tikoplayer.model.CoinRecordResult
import com.selmetix.tikoplayer.model.FilmEnterResult
import com.selmetix.tikoplayer.model.HomeVideoResult
import com.selmetix.tikoplayer.model.PrivacyResult
import com.selmetix.tikoplayer.model.RechargeData
import com.selmetix.tikoplayer.model.RechargeRecordResult
import com.selmetix.tikoplayer.model.UserData
import com.selmetix.tikoplayer.model.UserInfo
import com.selmetix.tikoplayer.model.VersionResult
import com.selmetix.tikoplayer.model.VideoItemEntity
import com.selmetix.tikoplayer.model.VideoMoreResult
import com.selmetix.tikoplayer.model.VideoRecommendResult
import com.selmetix.tikoplayer.network.req.AutoLoginReq
import com.selmetix.tikoplayer.network.req.CheckAccessReq
import com.selmetix.tikoplayer.network.req.CheckEpisodeReq
import com.selmetix.tikoplayer.network.req.CollectReq
import com.selmetix.tikoplayer.network.req.LoginReq
import com.selmetix.tikoplayer.network.req.PreRechargeReq
import com.selmetix.tikoplayer.network.req.RechargeReq
import com.selmetix.tikoplayer.network.req.VideoStartReq
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The app server's API. Pages are 1-based; the two login paths go out without a token.
 */
interface WindApi {
    /**
     * With no argument, a default AutoLoginReq is sent as the body.
     */
    @POST("playlet/user/app-auto-login")
    suspend fun autoLogin(@Body req: AutoLoginReq = AutoLoginReq()): ApiResultBean<AutoLoginResult>

    @POST("playlet/user/app-login")
    suspend fun thirdLogin(@Body req: LoginReq): ApiResultBean<UserData>

    @POST("playlet/user/close-account")
    suspend fun closeAccount(): ApiResultBean<Boolean>

    @GET("playlet/user/info")
    suspend fun userInfo(): ApiResultBean<UserInfo>

    @POST("system/front/check-access-limit")
    suspend fun checkAccess(@Body req: CheckAccessReq): ApiResultBean<Boolean>

    @GET("system/front/version")
    suspend fun checkVersion(): ApiResultBean<VersionResult>

    @GET("system/front/rules")
    suspend fun privacy(): ApiResultBean<List<PrivacyResult>>

    /**
     * The banner and the home list take no parameters; further pages of the home list come from
     * loadMoreAll.
     */
    @GET("playlet/home/banner")
    suspend fun queryBanner(): ApiResultBean<List<BannerResult>>

    @GET("playlet/home/list")
    suspend fun queryHomeList(): ApiResultBean<List<HomeVideoResult>>

    @GET("playlet/home/more")
    suspend fun loadMoreAll(@Query("page") page: Int): ApiResultBean<List<HomeVideoResult>>

    @GET("playlet/film/recommend")
    suspend fun recommendList(): ApiResultBean<List<VideoRecommendResult>>

    /**
     * The Kotlin name pid goes out as the query key categoryId.
     */
    @GET("playlet/film/category")
    suspend fun queryVideos(@Query("page") page: Int, @Query("categoryId") pid: Long): ApiResultBean<List<VideoMoreResult>>

    /**
     * filmId goes out as a String here, while queryVideos takes its category id as a Long.
     */
    @GET("playlet/film/enter")
    suspend fun enter(@Query("filmId") filmId: String): ApiResultBean<FilmEnterResult>

    /**
     * The code and the Boolean in data both come back, so a successful call can still answer
     * false.
     */
    @POST("playlet/film/check-episode")
    suspend fun checkEpisode(@Body req: CheckEpisodeReq): ApiResultBean<Boolean>

    @POST("playlet/film/start")
    suspend fun freeStart(@Body req: VideoStartReq): ApiResultBean<VideoItemEntity>

    @POST("playlet/film/collect")
    suspend fun collect(@Body req: CollectReq): ApiResultBean<Boolean>

    /**
     * size defaults to AppConstant.pageSize when the caller gives only the page, and watchHistory
     * below does the same.
     */
    @GET("playlet/film/collect-list")
    suspend fun queryCollect(@Query("page") page: Int, @Query("size") size: Int = AppConstant.pageSize): ApiResultBean<List<VideoMoreResult>>

    @GET("playlet/film/history")
    suspend fun watchHistory(@Query("page") page: Int, @Query("size") size: Int = AppConstant.pageSize): ApiResultBean<List<VideoMoreResult>>

    /**
     * Retrofit leaves a null rechargeActivityType out of the query string, while recommendStatus
     * is always sent.
     */
    @GET("system/front/recharge-config")
    suspend fun queryProductDetails(
        @Query("rechargeActivityType") rechargeActivityType: Int?,
        @Query("recommendStatus") recommendStatus: Int
    ): ApiResultBean<RechargeData>

    /**
     * The pre-order answer carries a String in data, unlike recharge below, whose data is only a
     * Boolean.
     */
    @POST("system/front/pre-order")
    suspend fun preOrder(@Body req: PreRechargeReq): ApiResultBean<String>

    @POST("system/front/recharge")
    suspend fun recharge(@Body req: RechargeReq): ApiResultBean<Boolean>

    @GET("system/front/recharge-record")
    suspend fun rechargeRecord(@Query("page") page: Int): ApiResultBean<List<RechargeRecordResult>>

    /**
     * Unlike the collect and history lists, these record lists send no size, only the page.
     */
    @GET("playlet/user/coin-record")
    suspend fun coinRecord(@Query("page") page: Int): ApiResultBean<List<CoinRecordResult>>
}
