package com.selrevel.datasource.api.data.profile

import com.selrevel.datasource.api.data.post.PostCreationAttributes
import com.google.gson.annotations.SerializedName

class UserPostData {
    @SerializedName("type")
    var type: String = ""

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("attributes")
    lateinit var attributes: PostCreationAttributes
}
