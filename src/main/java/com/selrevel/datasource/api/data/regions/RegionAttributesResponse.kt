/*
 * Holds one region's attributes as Gson maps them from JSON by each @SerializedName key; a field
 * whose key is absent keeps its Kotlin default.
 */
package com.selrevel.datasource.api.data.regions

import com.google.gson.annotations.SerializedName

class RegionAttributesResponse {
    @SerializedName("code")
    var code: String = ""

    /**
     * Stays 0 when the key is missing.
     */
    @SerializedName("currency_id")
    var currency_id = 0

    @SerializedName("flag")
    var flag: String = ""

    @SerializedName("isBillingEnabled")
    var isBillingEnabled: Boolean = false

    @SerializedName("isEnabled")
    var isEnabled: Boolean = false

    @SerializedName("name")
    var name: String = ""

    @SerializedName("phone_country_code")
    var phone_country_code: String = ""

}
