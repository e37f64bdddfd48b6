/*
 * Declares AudioConstant, an empty singleton object with no members.
 */
package com.selmetix.tikoplayer.global

object AudioConstant
