package com.selmetix.tikoplayer.utils

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.facebook.appevents.AppEventsLogger
import com.umeng.analytics.MobclickAgent

/**
 * The app's own event tracking: named events go to the analytics SDK (Umeng), purchases to the
 * app-events logger. Events sent before init are dropped.
 */
object EventTrack {
    private var context: Context? = null
    private var appId = ""

    fun init(context: Context, appId: String) {
        this.context = context.applicationContext
        this.appId = appId
    }

    fun event(name: String) {
        val ctx = context ?: return
        Log.d("EventTrack", "$appId event: $name")
        MobclickAgent.onEvent(ctx, name)
    }

    fun purchase(
        price: Double,
        name: String,
        currency: String,
        purchaseData: String,
        purchaseSignature: String
    ) {
        val ctx = context ?: return
        val params = Bundle().apply {
            putString("name", name)
            putString("currency", currency)
            putString("purchase_data", purchaseData)
            putString("purchase_signature", purchaseSignature)
        }
        AppEventsLogger.newLogger(ctx).logEvent("purchase", price, params)
    }
}
