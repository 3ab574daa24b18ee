/*
 * Gson model wrapping the Android version entry, which defaults to an empty version.
 */
package com.selrevel.model

import com.google.gson.annotations.SerializedName

data class DirectMessageVersionModel(
    @SerializedName("android")
    val android: AndroidVersionModel = AndroidVersionModel()
)
