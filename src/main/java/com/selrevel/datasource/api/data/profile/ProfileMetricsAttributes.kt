package com.selrevel.datasource.api.data.profile

import com.google.gson.annotations.SerializedName

class ProfileMetricsAttributes {
    @SerializedName("followers")
    var followers: Int = 0

    @SerializedName("following")
    var following: Int = 0

    @SerializedName("posts")
    var posts: Int = 0

    @SerializedName("subscribers")
    var subscribers: Int = 0
}
