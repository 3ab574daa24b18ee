/*
 * Gson reply for verification. Success holds one UserVerifyData, and Error carries no fields.
 */
package com.selrevel.datasource.api.data.profile

import com.google.gson.annotations.SerializedName
sealed class UserVerifyResponse {

    class Success : UserVerifyResponse() {
        @SerializedName("data") lateinit var data: UserVerifyData
    }

    class Error : UserVerifyResponse()
}
