/*
 * Gson maps the single "data" member of a JSON response onto a LikePostData.
 */
package com.selrevel.refactor.model.data.api.dto.selrevel.searchpost

import com.selrevel.datasource.api.data.post.like.LikePostData
import com.google.gson.annotations.SerializedName

class PostLikeResponse {
    @SerializedName("data")
    lateinit var data: LikePostData
}
