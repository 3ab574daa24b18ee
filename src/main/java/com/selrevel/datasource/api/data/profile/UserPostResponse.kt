/*
 * Gson model of a user-posts reply. Success carries the post list, the misabex list and the paging
 * links, while Error carries no fields.
 */
package com.selrevel.datasource.api.data.profile

import com.selrevel.refactor.model.data.api.dto.misabex.MisabexData
import com.google.gson.annotations.SerializedName
sealed class UserPostResponse {

    class Success : UserPostResponse() {
        @SerializedName("data") var data: ArrayList<UserPostData> = ArrayList()
        @SerializedName("misabex") var misabex: ArrayList<MisabexData> = ArrayList()
        /**
         * lateinit, so reading links throws if the reply set no value for it.
         */
        @SerializedName("links") lateinit var links: NextPageLinks
    }

    class Error : UserPostResponse()
}
