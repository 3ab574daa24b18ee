/*
 * Pairs a comment resource with a User object, read from the comment and user JSON keys.
 */
package com.selrevel.refactor.model.data.api.dto.live

import com.selrevel.core.models.User
import com.google.gson.annotations.SerializedName

class PostCommentsLiveResponse {

    @SerializedName("comment")
    lateinit var comment: CommentsLiveData

    @SerializedName("user")
    lateinit var user: User

}
