/*
 * Gson reply for payout-account details. Success wraps one UserStripeData, and Error holds the
 * fields of a failure body.
 */
package com.selrevel.datasource.api.data.profile

import com.google.gson.annotations.SerializedName
sealed class UserStripeResponse {

    class Success : UserStripeResponse() {
        @SerializedName("data") lateinit var data: UserStripeData
    }

    /**
     * Maps the code, doc_url, message, param and type keys, and each one stays blank when its key
     * is absent.
     */
    class Error : UserStripeResponse() {
        @SerializedName("code") var code: String = ""
        @SerializedName("doc_url") var docUrl: String = ""
        @SerializedName("message") var message: String = ""
        @SerializedName("param") var param: String = ""
        @SerializedName("type") var type: String = ""
    }
}
