/*
 * Gson maps the single "data" member of a JSON response onto a PostDeleteState.
 */
package com.selrevel.refactor.model.data.api.dto.selrevel.searchpost

import com.selrevel.datasource.api.data.post.loves.PostDeleteState
import com.google.gson.annotations.SerializedName

class DeletePostResponse {
    @SerializedName("data")
    lateinit var data: PostDeleteState
}
