/*
 * Publishes process-wide values through its companion: the application, the last resumed activity,
 * a main-thread coroutine scope and the order-log database. onCreate sets appContext first, then
 * registers the foreground observer and runs preInit and initThirdSDK, so subclass overrides of
 * these hooks can use appContext.
 */
package com.selmetix.tikoplayer.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.ProcessLifecycleOwner
import com.blankj.utilcode.util.Utils
import com.selmetix.tikoplayer.dao.OrderLogDatabase
import com.selmetix.tikoplayer.utils.SpiritCache
import kotlinx.coroutines.MainScope
import kotlin.properties.Delegates

open class BaseApp : Application() {
    companion object {
        /**
         * Delegates.notNull throws IllegalStateException if this is read before onCreate assigns
         * it.
         */
        var appContext: Application by Delegates.notNull()
            private set
        /**
         * Reading this before any activity has resumed throws. It is replaced on each resume and
         * is not cleared when an activity is destroyed.
         */
        var topAct: Activity by Delegates.notNull()
            private set
        val appScope by lazy { MainScope() }
        /**
         * Lazy, so the database opens on first access, which must come after onCreate sets
         * appContext.
         */
        val database by lazy {
            OrderLogDatabase.getDatabase(appContext)
        }
    }

    open fun initThirdSDK() {
        Utils.init(this)
    }

    override fun onCreate() {
        super.onCreate()
        appContext = this
        ProcessLifecycleOwner.get().lifecycle.addObserver(ApplicationLifecycleObserver())
        preInit()
        initThirdSDK()
    }

    open fun preInit() {
        SpiritCache.init(this)
        registerActivityLifecycleCallbacks(LifecycleCallbacks())
    }

    inner class LifecycleCallbacks : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
            topAct = activity
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }
    }
}
