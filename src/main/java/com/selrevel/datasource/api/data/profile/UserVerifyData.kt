/*
 * Gson wrapper that pairs a verify record's id and type with its UserVerifyAttributes.
 */
package com.selrevel.datasource.api.data.profile

import com.google.gson.annotations.SerializedName
class UserVerifyData {
    @SerializedName("attributes") lateinit var attributes: UserVerifyAttributes
    @SerializedName("id") var id: Int = 0
    @SerializedName("type") var type: String = ""
}
