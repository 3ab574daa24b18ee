/*
 * Sealed password result: Success holds the User and ProfileIncluded, and Error holds a
 * PasswordError.
 */
package com.selrevel.datasource.api.data.profile

import com.selrevel.core.models.User

import com.google.gson.annotations.SerializedName

sealed class PasswordResponse {
    class Success : PasswordResponse() {
        @SerializedName("data")
        lateinit var data: User

        @SerializedName("included")
        lateinit var included: ProfileIncluded
    }

    class Error : PasswordResponse() {
        /**
         * Its message getter reads the lateinit password list, so it throws if that list was never
         * set.
         */
        @SerializedName("error")
        lateinit var error: PasswordError
    }
}
