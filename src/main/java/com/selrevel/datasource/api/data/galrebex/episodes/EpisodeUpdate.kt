/*
 * Gson body for editing an episode's name, description, series and exclusive flag, sent as a
 * single object.
 */
package com.selrevel.datasource.api.data.galrebex.episodes

import com.google.gson.annotations.SerializedName

/**
 * createPost and method are val with defaults 1 and "patch", so each instance carries them unless
 * other values are given.
 */
data class EpisodeUpdate(
    @SerializedName("is_exclusive")
    var isExclusive: Int = 0,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("description")
    var description: String = "",
    @SerializedName("series")
    var series: Int = 0,
    @SerializedName("create_post")
    val createPost: Int = 1,
    @SerializedName("_method")
    val method: String = "patch"
)
