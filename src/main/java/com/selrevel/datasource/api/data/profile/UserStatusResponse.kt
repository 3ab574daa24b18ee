package com.selrevel.datasource.api.data.profile

import t.q.e.q.b

sealed class UserStatusResponse {

    class Success : UserStatusResponse() {
        /**
         * Reading data before assignment throws UninitializedPropertyAccessException, because it
         * is lateinit.
         */
        @b("data") lateinit var data: UserPlanData
    }

    class Error : UserStatusResponse()
}
