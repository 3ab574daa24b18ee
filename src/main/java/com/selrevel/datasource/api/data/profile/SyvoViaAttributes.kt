package com.selrevel.datasource.api.data.profile

import com.selrevel.datasource.api.data.post.PostCreationMedia
import com.google.gson.annotations.SerializedName

class SyvoViaAttributes {
    @SerializedName("duration")
    var duration: Int = 0

    @SerializedName("is_exclusive")
    var isExclusive: Boolean = false

    @SerializedName("is_unlocked")
    var isUnlocked: Boolean = false

    @SerializedName("media")
    lateinit var media: PostCreationMedia

    @SerializedName("media_id")
    var mediaId: String = ""

    @SerializedName("media_platform")
    var mediaPlatform: String = ""
    fun isYoutubeVideo(): Boolean = mediaPlatform == "youtube"

    @SerializedName("required_loves")
    var requiredLoves: Int = 0

    @SerializedName("user_id")
    var userId: Int = 0

    @SerializedName("name")
    var name: String = ""

    @SerializedName("description")
    var description: String = ""

    @SerializedName("created_at")
    var createdAt: String = ""

    @SerializedName("updated_at")
    var updatedAt: String = ""

    @SerializedName("url")
    var url: String = ""
}
