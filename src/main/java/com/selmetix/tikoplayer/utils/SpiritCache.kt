package com.selmetix.tikoplayer.utils

import android.os.Parcelable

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
fun <R, T : Parcelable> R.kvCacheParcelable(defaultValueRawType: Class<T>): SpiritCacheParcelableExt<T> {
    return SpiritCacheParcelableExt("", defaultValueRawType)
}
