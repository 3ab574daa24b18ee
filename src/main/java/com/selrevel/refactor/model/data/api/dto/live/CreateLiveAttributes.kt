/*
 * Gson mapping of a livestream's attributes: media, url, address, naming and description fields,
 * owner, timestamps, status and an ended flag.
 */
package com.selrevel.refactor.model.data.api.dto.live

import com.selrevel.datasource.api.data.post.PostCreationMedia
import com.google.gson.annotations.SerializedName

class CreateLiveAttributes {
    @SerializedName("media")
    lateinit var media: PostCreationMedia

    @SerializedName("url")
    var url: String = ""

    @SerializedName("address")
    var address: String = ""

    @SerializedName("sdk")
    var sdk: String = ""

    @SerializedName("application")
    var application: String = ""

    @SerializedName("name")
    var name: String = ""

    /**
     * Nullable, so a missing duration reads as null instead of 0.
     */
    @SerializedName("duration")
    var duration: Int? = null

    @SerializedName("description")
    var description: String = ""

    @SerializedName("title")
    var title: String = ""

    /**
     * Typed String here, while CreateLiveIncluded reads the same key as Int; Gson's string adapter
     * also accepts a JSON number.
     */
    @SerializedName("user_livestreams_count")
    var countUserLivestreams: String = ""

    @SerializedName("user_id")
    var userId: Int = 0

    @SerializedName("created_at")
    var createdAt: String = ""

    @SerializedName("updated_at")
    var updatedAt: String = ""

    @SerializedName("is_ended")
    var isEnded: Boolean = false

    @SerializedName("status")
    var status: String = ""
}
