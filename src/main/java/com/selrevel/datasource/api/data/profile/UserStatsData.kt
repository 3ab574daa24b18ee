package com.selrevel.datasource.api.data.profile

import t.q.e.q.b

class UserStatsData {
    /**
     * Reading attributes before assignment throws, because it is lateinit; id and type have
     * defaults.
     */
    @b("attributes") lateinit var attributes: UserStatsAttributes
    @b("id") var id: Int = 0
    @b("type") var type: String = ""
}
