/*
 * Stores one nullable Parcelable per delegated property in the default MMKV instance, keyed by the
 * given key or, when that is empty, by the property name. Reads decode into valueRawType, and
 * writes, including null, go through putValue, so MMKV must already be initialized.
 */
package com.selmetix.tikoplayer.utils

import android.os.Parcelable

import com.tencent.mmkv.MMKV

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SpiritCacheParcelableExt<T : Parcelable>(
    val key: String, val valueRawType: Class<T>
) : ReadWriteProperty<Any?, T?> {

    private val mmkv by lazy {
        MMKV.defaultMMKV()
    }

    private fun findKey(property: KProperty<*>) = if (key.isEmpty()) property.name else key

    private fun putValue(key: String, value: T?) {
        mmkv.encode(key, value)
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        return mmkv.decodeParcelable(findKey(property), valueRawType)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        if (value == null) {
            putValue(findKey(property), null)
            return
        }
        putValue(findKey(property), value)
    }


}
