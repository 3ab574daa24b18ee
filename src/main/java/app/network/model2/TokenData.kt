/*
 * Gson-mapped token payload: snake_case JSON keys fill private fields, and only the access and
 * refresh tokens can be read from outside, with private setters.
 */
package app.network.model2

import com.google.gson.annotations.SerializedName

class TokenData {
    @SerializedName("token_type")
    private var tokenType: String? = null

    @SerializedName("expires_in")
    private var expiresIn: Int = 0

    @SerializedName("access_token")
    var accessToken: String? = null
        private set

    @SerializedName("refresh_token")
    var refreshToken: String? = null
        private set

    @SerializedName("expires_at")
    private var expiresAt: String? = null
}
