package com.selrevel.datasource.api.data.profile

import t.q.e.q.b

class UserVerifyAttributes {
    /**
     * userId defaults to 0 and the strings to empty when unset.
     */
    @b("user_id") var userId: Int = 0
    @b("url") var url: String = ""
    @b("know") var know: String = ""
    @b("account") var account: String = ""
}
