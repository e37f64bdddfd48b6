package com.selmetix.tikoplayer.utils

import android.content.Context
import java.io.File
import java.util.Locale

/**
 * Size and clearing of the app's cache folders (internal and external cache).
 */
object DataCleanManager {

    private fun cacheDirs(context: Context) = listOfNotNull(context.cacheDir, context.externalCacheDir)

    /**
     * The total size as shown in settings: "0M" when empty, whole kilobytes under one megabyte,
     * else megabytes with two decimals.
     */
    fun getTotalCacheSize(context: Context): String {
        val bytes = cacheDirs(context).sumOf { dir -> dir.walk().filter { it.isFile }.sumOf { it.length() } }
        return when {
            bytes == 0L -> "0M"
            bytes < 1024 * 1024 -> "${(bytes + 1023) / 1024}K"
            else -> String.format(Locale.US, "%.2fM", bytes / (1024.0 * 1024.0))
        }
    }

    /**
     * Deletes everything inside the cache folders; the folders themselves stay.
     */
    fun clearAllCache(context: Context) {
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach(File::deleteRecursively) }
    }
}
