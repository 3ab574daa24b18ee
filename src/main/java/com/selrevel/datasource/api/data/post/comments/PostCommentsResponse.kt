/*
 * Comment page result: Success holds the Gson-read items, next-page links and included users, and
 * Error has no fields.
 */
package com.selrevel.datasource.api.data.post.comments

import com.selrevel.core.models.User
import com.selrevel.datasource.api.data.profile.NextPageLinks
import com.google.gson.annotations.SerializedName

sealed class PostCommentsResponse {
    class Success : PostCommentsResponse() {
        @SerializedName("data")
        lateinit var data: ArrayList<PostCommentsData>

        @SerializedName("links")
        lateinit var links: NextPageLinks

        /**
         * Users come as a separate list and are not attached to each comment.
         */
        @SerializedName("included")
        lateinit var included: ArrayList<User>
    }

    class Error : PostCommentsResponse()
}
