/*
 * Gson model for the attributes of a GalreBex item: thumbnail, media, title, caption, duration,
 * required loves, status and creation time.
 */
package com.selrevel.datasource.api.data.discover

import com.google.gson.annotations.SerializedName

class DiscoverContentGalreBexAttributes {

    @SerializedName("thumbnail")
    lateinit var thumbnail: String

    /**
     * Typed as Any, so Gson fills it with whatever shape the JSON holds, such as a map, list,
     * string, double or boolean.
     */
    @SerializedName("media")
    lateinit var media: Any

    @SerializedName("title")
    var title = ""

    @SerializedName("caption")
    lateinit var caption: String

    /**
     * Stays -1 when duration is missing.
     */
    @SerializedName("duration")
    var duration = -1

    @SerializedName("required_loves")
    lateinit var requiredLoves: String

    @SerializedName("status")
    lateinit var status: String

    @SerializedName("created_at")
    lateinit var created_at: String
}
