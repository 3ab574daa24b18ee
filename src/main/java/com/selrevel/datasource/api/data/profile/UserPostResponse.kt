package com.selrevel.datasource.api.data.profile

import com.selrevel.refactor.model.data.api.dto.misabex.MisabexData
import t.q.e.q.b

sealed class UserPostResponse {

    class Success : UserPostResponse() {
        @b("data") var data: ArrayList<UserPostData> = ArrayList()
        @b("misabex") var misabex: ArrayList<MisabexData> = ArrayList()
        /**
         * Unlike the lists, which default to empty, reading links before assignment throws
         * UninitializedPropertyAccessException.
         */
        @b("links") lateinit var links: NextPageLinks
    }

    class Error : UserPostResponse()
}
