/*
 * Wraps the user that Gson reads from the JSON key "user".
 */
package com.selrevel.datasource.api.data.post.interaction

import com.selrevel.core.models.User
import com.google.gson.annotations.SerializedName
class PostInteractionCreationAttributes{
    @SerializedName("user")
    lateinit var user : User
}
