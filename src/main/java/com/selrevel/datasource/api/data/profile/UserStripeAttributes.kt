package com.selrevel.datasource.api.data.profile

import t.q.e.q.b

class UserStripeAttributes {
    @b("name") var name: String = ""
    @b("type") var type: String = ""
    @b("last4") var last4: String = ""
    /**
     * Defaults to true, so an instance whose flag is never assigned reads as empty.
     */
    @b("empty") var empty: Boolean = true
    @b("status") var status: String = ""
}
