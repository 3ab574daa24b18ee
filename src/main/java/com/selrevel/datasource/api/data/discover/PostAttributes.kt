/*
 * Gson model of a post's flags, texts and nested media; strings start empty and media starts as a
 * fresh Media, so an absent key leaves a usable default instead of an unset property.
 */
package com.selrevel.datasource.api.data.discover

import com.google.gson.annotations.SerializedName

class PostAttributes {

    @SerializedName("is_unlocked")
    var isUnlocked: Boolean? = null

    @SerializedName("is_exclusive")
    var isExclusive: Boolean? = null

    @SerializedName("created_at")
    var createdAt = ""

    @SerializedName("thumbnail")
    var thumbnail = ""

    @SerializedName("title")
    var title = ""

    @SerializedName("media")
    var media = Media()

    class Media {
        @SerializedName("url")
        var url = ""

        @SerializedName("type")
        var type = ""
    }
}
