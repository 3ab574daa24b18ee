/*
 * Wraps a payload whose data key holds a list of comment resources.
 */
package com.selrevel.refactor.model.data.api.dto.live

import com.google.gson.annotations.SerializedName

class PusherDeleteCommentResponse {

    @SerializedName("data")
    lateinit var data: ArrayList<CommentsLiveData>

}
