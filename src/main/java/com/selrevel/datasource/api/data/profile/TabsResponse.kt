package com.selrevel.datasource.api.data.profile

import com.google.gson.annotations.SerializedName

class TabsResponse {
    @SerializedName("unlocked")
    var unlocked: Boolean = false

    @SerializedName("plus_count")
    var plusCount: Int = 0

    @SerializedName("misabex_count")
    var misabexCount: Int = 0

    @SerializedName("posts_count")
    var postsCount: Int = 0

    @SerializedName("exclusive_count")
    var exclusiveCount: Int = 0

    @SerializedName("content_count")
    var contentCount: Int = 0

    @SerializedName("camps_count")
    var campsCount: Int = 0
}
