/*
 * Gson model of a media item with title, media and thumbnail strings, a creation time, and
 * exclusive and unlocked flags.
 */
package com.selrevel.datasource.api.data.discover

import com.google.gson.annotations.SerializedName

class MisabexAttributes {

    @SerializedName("title")
    lateinit var title: String

    /**
     * Nullable Boolean, so an absent key stays null and is told apart from false.
     */
    @SerializedName("is_exclusive")
    var isExclusive: Boolean? = null

    @SerializedName("created_at")
    lateinit var createdAt: String

    @SerializedName("is_unlocked")
    var isUnlocked: Boolean? = null

    @SerializedName("media")
    lateinit var media: String

    @SerializedName("thumbnail")
    lateinit var thumbnail: String

}
