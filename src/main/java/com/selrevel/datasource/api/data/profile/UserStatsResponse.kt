package com.selrevel.datasource.api.data.profile

import t.q.e.q.b

sealed class UserStatsResponse {

    class Success : UserStatsResponse() {
        @b("data") lateinit var data: UserStatsData
    }

    /**
     * Has no fields; only the subclass type marks the failure.
     */
    class Error : UserStatsResponse()
}
