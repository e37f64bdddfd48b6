/*
 * Hashes a string with MD5 and returns the hex digest in the chosen case.
 */
package com.selmetix.tikoplayer.utils

import com.blankj.utilcode.util.EncryptUtils

fun String.md5(
    lowercase: Boolean = true
) = EncryptUtils.encryptMD5ToString(this).let { if (lowercase) it.lowercase() else it.uppercase() }
