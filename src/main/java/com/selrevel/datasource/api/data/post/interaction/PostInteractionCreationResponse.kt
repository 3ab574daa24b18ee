/*
 * Models the result of creating a comment: Success holds the user and comment that Gson reads from
 * their JSON keys, and Error carries no data.
 */
package com.selrevel.datasource.api.data.post.interaction

import com.selrevel.core.models.User
import com.google.gson.annotations.SerializedName
sealed class PostInteractionCreationResponse{
    class Success : PostInteractionCreationResponse(){
        @SerializedName("user")
        lateinit var user : User
        @SerializedName("comment")
        lateinit var comment: PostInteractionData
    }
    class Error : PostInteractionCreationResponse()
}
