/*
 * Holds interaction values for stories, followers, likes, comments, loves and subscriptions; every
 * one is typed as String, so any arithmetic on them needs the caller to parse it first.
 */
package com.selrevel.refactor.model.data.api.dto.revenue

import com.google.gson.annotations.SerializedName

data class RevenueInteractions (
        @SerializedName("stories")  val stories: String,
        @SerializedName("followers")  val followers: String,
        @SerializedName("likes")  val likes: String,
        @SerializedName("comments")  val comments: String,
        @SerializedName("loves")  val loves: String,
        @SerializedName("subscriptions")  val subscriptions: String
)
