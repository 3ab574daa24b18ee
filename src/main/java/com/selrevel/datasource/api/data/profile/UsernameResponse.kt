/*
 * Gson reply for a username request. Success holds the User and its ProfileIncluded data, while
 * Error nests a UsernameError under the error key.
 */
package com.selrevel.datasource.api.data.profile

import com.selrevel.core.models.User
import com.google.gson.annotations.SerializedName
sealed class UsernameResponse {

    class Success : UsernameResponse() {
        @SerializedName("data") lateinit var data: User
        @SerializedName("included") lateinit var included: ProfileIncluded
    }

    class Error : UsernameResponse() {
        /**
         * lateinit, so reading error throws if the body had no error object.
         */
        @SerializedName("error") lateinit var error: UsernameError
    }
}
