/*
 * Holds profile attributes parsed by Gson; each lateinit String throws
 * UninitializedPropertyAccessException if it is read when its key was missing from the JSON.
 */
package com.selrevel.datasource.api.data.story.collection

import com.google.gson.annotations.SerializedName

class StoriesAttributes {
    @SerializedName("avatar")
    lateinit var avatar: String

    @SerializedName("cover")
    lateinit var cover: String

    @SerializedName("bio")
    lateinit var bio: String

    /**
     * Defaults to false, so an absent key reads as not age-valid.
     */
    @SerializedName("is_age_valid")
    var isAgeValid = false

    @SerializedName("is_investor")
    lateinit var isInvestor: String

    @SerializedName("is_verified")
    lateinit var isVerified: String

    @SerializedName("website")
    lateinit var website: String

    @SerializedName("name")
    lateinit var name: String

    @SerializedName("realname")
    lateinit var realname: String
}
