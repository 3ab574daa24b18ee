/*
 * Request body that Gson serializes as a single refresh_token field.
 */
package app.network.model2

import com.google.gson.annotations.SerializedName

class RefreshTokenRequest (
    @SerializedName("refresh_token")
    private val refreshToken: String
)
