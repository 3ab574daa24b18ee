/*
 * Request body whose saved flag is sent as an integer, defaulting to 1.
 */
package com.selrevel.refactor.stream.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ShouldSaveStreamRequest(
    @SerializedName("saved")
    val saved: Int = 1
)
