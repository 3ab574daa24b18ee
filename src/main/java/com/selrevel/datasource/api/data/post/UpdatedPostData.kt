package com.selrevel.datasource.api.data.post

import com.google.gson.annotations.SerializedName

/**
 * Data class for updated post.
 */
data class UpdatedPostData(
        @SerializedName("caption") var caption: String,
        @SerializedName("is_exclusive") var isExclusive: Boolean,
        @SerializedName("location") var location: String
)
