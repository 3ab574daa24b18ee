package com.selrevel.datasource.api.data.profile

import t.q.e.q.b

sealed class UserVerifyResponse {

    class Success : UserVerifyResponse() {
        @b("data") lateinit var data: UserVerifyData
    }

    /**
     * Has no fields; only the subclass type reports the failure.
     */
    class Error : UserVerifyResponse()
}
