package com.selmetix.tikoplayer.utils

import android.app.Application
import android.os.Parcelable
import com.tencent.mmkv.MMKV

/**
 * T is reified so its runtime class can be passed along. The empty key falls back to the property
 * name.
 */
inline fun <R, reified T> R.kvCache(defaultValue: T): SpiritCacheExt<T> {
    return SpiritCacheExt("", defaultValue, T::class.java)
}

/**
 * The key is left empty, so the delegated property's name becomes the storage key.
 */
fun <R, T : Parcelable> R.kvCacheParcelable(valueRawType: Class<T>): SpiritCacheParcelableExt<T> {
    return SpiritCacheParcelableExt("", valueRawType)
}

/**
 * The app's key-value store; init must run before the first delegated value is read or written.
 */
object SpiritCache {
    fun init(application: Application) {
        MMKV.initialize(application)
    }
}
