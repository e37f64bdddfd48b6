package com.selmetix.tikoplayer.utils

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Reads and writes a String, Boolean or Int in the default MMKV instance. An empty key means the
 * property's own name is used as the storage key. MMKV is opened on first use, not here.
 */
class SpiritCacheExt<T>(
    val key: String, val defaultValue: T, val clazz: Class<T>
) : ReadWriteProperty<Any?, T> {

    private val mmkv by lazy {
        MMKV.defaultMMKV()
    }

    private fun findKey(property: KProperty<*>) = if (key.isEmpty()) property.name else key

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val key = findKey(property)
        return when (clazz) {
            String::class.java -> mmkv.decodeString(key, defaultValue as String)
            Boolean::class.java, Boolean::class.javaObjectType -> mmkv.decodeBool(key, defaultValue as Boolean)
            Int::class.java, Int::class.javaObjectType -> mmkv.decodeInt(key, defaultValue as Int)
            else -> throw IllegalArgumentException("unsupported type $clazz")
        } as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val key = findKey(property)
        when (value) {
            is String -> mmkv.encode(key, value)
            is Boolean -> mmkv.encode(key, value)
            is Int -> mmkv.encode(key, value)
            else -> throw IllegalArgumentException("unsupported type $clazz")
        }
    }
}
