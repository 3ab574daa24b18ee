/*
 * Groups the StandardModel that Gson reads for each media kind: post, stories, misabex, avatar and
 * cover. When built from Kotlin, each field defaults to a new StandardModel.
 */
package com.selrevel.core.models

import androidx.annotation.Keep
import app.gallery.model2.StandardModel
import com.google.gson.annotations.SerializedName

@Keep
data class MediaStandardizationModel(
    @SerializedName("post") val post: StandardModel = StandardModel(),
    @SerializedName("stories") val stories: StandardModel = StandardModel(),
    @SerializedName("misabex") val misabex: StandardModel = StandardModel(),
    @SerializedName("avatar") val avatar: StandardModel = StandardModel(),
    @SerializedName("cover") val cover: StandardModel = StandardModel(),
)
