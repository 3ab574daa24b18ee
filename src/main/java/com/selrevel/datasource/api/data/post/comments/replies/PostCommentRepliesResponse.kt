/*
 * Reply page result: Success holds the Gson-read replies, next-page links and included users, and
 * Error has no fields.
 */
package com.selrevel.datasource.api.data.post.comments.replies

import com.selrevel.core.models.User
import com.selrevel.datasource.api.data.profile.NextPageLinks
import com.google.gson.annotations.SerializedName

sealed class PostCommentRepliesResponse {
    class Success : PostCommentRepliesResponse() {
        @SerializedName("data")
        lateinit var data: ArrayList<PostCommentRepliesData>

        @SerializedName("links")
        lateinit var links: NextPageLinks

        /**
         * Users come as a separate list and are not attached to each reply.
         */
        @SerializedName("included")
        lateinit var included: ArrayList<User>
    }

    class Error : PostCommentRepliesResponse()
}
