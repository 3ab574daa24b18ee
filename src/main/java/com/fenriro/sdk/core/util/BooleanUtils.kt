package com.fenriro.sdk.core.util

/** Booleans as the ints that index two-slot tables: false is 0, true is 1. */
object BooleanUtils {
    @JvmStatic
    fun toInt(value: Boolean): Int = if (value) 1 else 0
}
