/*
 * Gson model holding one version string, which is empty when the key is absent.
 */
package com.selrevel.model

import com.google.gson.annotations.SerializedName

data class AndroidVersionModel(
    @SerializedName("version")
    val version: String = ""
)
