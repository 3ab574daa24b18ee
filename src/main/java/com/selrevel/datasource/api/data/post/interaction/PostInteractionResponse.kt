/*
 * Models a post interaction response whose only subtype, Success, holds the "included" and "data"
 * objects, and @Keep marks the base class for retention in shrunk builds.
 */
package com.selrevel.datasource.api.data.post.interaction

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
sealed class PostInteractionResponse{
    class Success : PostInteractionResponse(){
        @SerializedName("included")
        lateinit var included : PostInteractionIncluded
        @SerializedName("data")
        lateinit var data: PostInteractionData
    }
}
