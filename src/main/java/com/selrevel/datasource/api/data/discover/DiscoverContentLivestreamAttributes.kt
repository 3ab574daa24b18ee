/*
 * Gson model for a livestream item's attributes, all strings: thumbnail, media, title, caption,
 * required loves, status and creation time.
 */
package com.selrevel.datasource.api.data.discover

import com.google.gson.annotations.SerializedName

class DiscoverContentLivestreamAttributes {

    /**
     * Every field here is lateinit, so reading one the JSON lacked throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("thumbnail")
    lateinit var thumbnail: String

    @SerializedName("media")
    lateinit var media: String

    @SerializedName("title")
    lateinit var title: String

    @SerializedName("caption")
    lateinit var caption: String

    /**
     * Held as a String here, while the audio room attributes keep required_loves as an Int.
     */
    @SerializedName("required_loves")
    lateinit var requiredLoves: String

    @SerializedName("status")
    lateinit var status: String

    @SerializedName("created_at")
    lateinit var created_at: String
}
