/*
 * Wraps TokenData under the JSON "data" key of a token response.
 */
package app.network.model2

import com.google.gson.annotations.SerializedName

class TokenEnvelope {
    @SerializedName("data")
    var data: TokenData? = null
        private set
}
