/*
 * Sets up the application process. The init block runs when the object is constructed, so the API
 * base path and the default pull-to-refresh header and footer are in place before onCreate and
 * before any SmartRefreshLayout is built. The Hilt annotation names BaseApp as the base class, so
 * BaseApp.onCreate later calls the initThirdSDK override below. That override starts Facebook,
 * Umeng, event tracking and the Tencent player licence, in that order.
 */
package com.selmetix.tikoplayer

import android.util.Log
import com.facebook.FacebookSdk
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.rtmp.TXLiveBase
import com.tencent.rtmp.TXLiveBaseListener
import com.umeng.commonsdk.UMConfigure
import com.selmetix.common.utils.NetUtils
import com.selmetix.tikoplayer.base.BaseApp
import com.selmetix.tikoplayer.global.AppConstant
import com.selmetix.tikoplayer.utils.EventTrack
import com.selmetix.tikoplayer.widget.RefreshAnimFooter
import com.selmetix.tikoplayer.widget.RefreshAnimHeader
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(BaseApp::class)
class WindApp : Hilt_WindApp() {

    init {
        AppConstant.APP_PATH = NetUtils.getBaseUrl("tiko")
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            RefreshAnimHeader(context)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            RefreshAnimFooter(context)
        }
    }

    private fun initFB(){
        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.fullyInitialize()
        FacebookSdk.setAutoLogAppEventsEnabled(true)
    }

    /**
     * The licence URL and key come from string resources, which need a Context, so this runs only
     * from initThirdSDK. The listener only logs the result code and reason.
     */
    private fun initTencentPlayer() {
        val licenceUrl = getString(R.string.licence_url) // licence url
        val key = getString(R.string.licence_key) // licence key
        TXLiveBase.getInstance().setLicence(this, licenceUrl, key)

        TXLiveBase.setListener(object : TXLiveBaseListener() {
            override fun onLicenceLoaded(result: Int, reason: String) {
                Log.i("TVBase", "onLicenceLoaded: result:$result, reason:$reason")
            }
        })
    }

    private fun initUM() {
        UMConfigure.setLogEnabled(false)
        UMConfigure.preInit(this,"YOUR_UMENG_APP_KEY","GooglePlay")
        UMConfigure.init(this,"YOUR_UMENG_APP_KEY","GooglePlay",UMConfigure.DEVICE_TYPE_PHONE,"");
    }

    override fun initThirdSDK() {
        // Calling super first keeps BaseApp's Utils.init ahead of the SDK setup below.
        super.initThirdSDK()
        initFB()
        initUM()
        EventTrack.init(applicationContext, "YOUR_EVENT_TRACK_APP_ID")

        initTencentPlayer()
    }
}
