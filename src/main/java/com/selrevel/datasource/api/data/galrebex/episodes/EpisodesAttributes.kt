/*
 * Gson model of one episode's fields: owner id, name, description, duration, two timestamps and
 * attached media.
 */
package com.selrevel.datasource.api.data.galrebex.episodes

import com.selrevel.datasource.api.data.post.PostCreationMedia
import com.google.gson.annotations.SerializedName

class EpisodesAttributes {
    /**
     * lateinit, so reading it throws when Gson has not set it, as when the JSON has no "media".
     */
    @SerializedName("media")
    lateinit var media: PostCreationMedia
    @SerializedName("user_id")
    var userId: Int = 0
    @SerializedName("name")
    var name: String = ""
    @SerializedName("description")
    var description: String = ""
    @SerializedName("duration")
    var duration: Int = 0
    @SerializedName("created_at")
    var createdAt: String = ""
    @SerializedName("updated_at")
    var updatedAt: String = ""
}
