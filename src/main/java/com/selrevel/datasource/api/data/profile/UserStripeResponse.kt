package com.selrevel.datasource.api.data.profile

import t.q.e.q.b

sealed class UserStripeResponse {

    class Success : UserStripeResponse() {
        @b("data") lateinit var data: UserStripeData
    }

    /**
     * Unlike Success, every field here defaults to an empty string, so reading never throws.
     */
    class Error : UserStripeResponse() {
        @b("code") var code: String = ""
        @b("doc_url") var docUrl: String = ""
        @b("message") var message: String = ""
        @b("param") var param: String = ""
        @b("type") var type: String = ""
    }
}
