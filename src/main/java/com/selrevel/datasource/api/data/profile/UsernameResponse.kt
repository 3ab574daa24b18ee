package com.selrevel.datasource.api.data.profile

import com.selrevel.core.models.User
import t.q.e.q.b

sealed class UsernameResponse {

    class Success : UsernameResponse() {
        /**
         * Both properties are lateinit, so reading either before assignment throws
         * UninitializedPropertyAccessException.
         */
        @b("data") lateinit var data: User
        @b("included") lateinit var included: ProfileIncluded
    }

    class Error : UsernameResponse() {
        @b("error") lateinit var error: UsernameError
    }
}
