/*
 * Abstract base for single-object replies with two shapes: Success carries a data value and an
 * included value under the keys data and included, and Error carries one error value under the key
 * error.
 */
package com.selrevel.datasource.api.data.base

import com.google.gson.annotations.SerializedName

abstract class BaseSingleObject {

    class Success<T, W>(
        @SerializedName(KEY_DATA)
        val data: T,
        @SerializedName(KEY_INCLUDE)
        val included: W
    ) : BaseSingleObject() {

        companion object {
            /**
             * These constants feed the SerializedName annotations above, so changing one changes
             * the JSON key that is read.
             */
            const val KEY_DATA = "data"
            const val KEY_INCLUDE = "included"
        }

    }

    class Error<T>(
        @SerializedName(KEY_ERROR)
        val error: T
    ) : BaseSingleObject() {

        companion object {
            const val KEY_ERROR = "error"
        }

    }

}
