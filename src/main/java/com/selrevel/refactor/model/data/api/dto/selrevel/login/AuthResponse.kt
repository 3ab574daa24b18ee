/*
 * Holds a parsed log-in answer: token facts under "data", and user and date-of-birth facts under
 * "included", each field tied to its JSON key.
 */
package com.selrevel.refactor.model.data.api.dto.selrevel.login

import com.google.gson.annotations.SerializedName

class AuthResponse {
    @SerializedName("data")
    lateinit var data: Data

    @SerializedName("included")
    lateinit var included: AuthIncluded

    class Data {
        /**
         * Stays 0 when the key is missing.
         */
        @SerializedName("expires_in")
        var expiresIn: Int = 0

        /**
         * Reading any lateinit field here before it is filled throws.
         */
        @SerializedName("token_type")
        lateinit var tokenType: String

        @SerializedName("access_token")
        lateinit var accessToken: String

        @SerializedName("refresh_token")
        lateinit var refreshToken: String

        @SerializedName("expires_at")
        lateinit var expiresAt: String

        @SerializedName("email_verified_at")
        var emailVerifiedAt: String? = null
    }
}
