/*
 * Wraps a payload whose data key holds a comment resource paired with a User.
 */
package com.selrevel.refactor.model.data.api.dto.live

import com.google.gson.annotations.SerializedName

class PusherCommentsLiveResponse {

    @SerializedName("data")
    lateinit var data: PostCommentsLiveResponse

}
