/*
 * Describes a feed item's content as read by Gson from an "attributes" object: media, text,
 * timestamps, a required-loves threshold and camp counts. FeedItemModel copies location, caption,
 * requiredLoves and both timestamps.
 */
package com.selrevel.refactor.model.data.api.dto.feed

import com.google.gson.annotations.SerializedName

data class Attributes(
    @SerializedName("media")
    val media:List<MediaItem>?,
    @SerializedName("location")
    val location:String?,
    @SerializedName("caption")
    val caption:String?,
    @SerializedName("title")
    val title:String?,
    @SerializedName("required_loves")
    val requiredLoves:Int,
    @SerializedName("created_at")
    val createdAt:String,
    @SerializedName("updated_at")
    val updatedAt:String,
    @SerializedName("type")
    val type:Int=0,
    @SerializedName("camp_name")
    val campName:String,
    @SerializedName("stage_count")
    val stageCount:Int,
    @SerializedName("users_count")
    val usersCount:Int
)
