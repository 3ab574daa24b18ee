/*
 * Gson model of a content item; every field is nullable and stays null when its key is missing.
 */
package com.selrevel.model

import com.google.gson.annotations.SerializedName

data class AllContentItem(
    @SerializedName("icon")
    var icon: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("slug")
    var slug: String? = null,
    @SerializedName("is_enabled")
    var is_enabled: Boolean? = null
)
