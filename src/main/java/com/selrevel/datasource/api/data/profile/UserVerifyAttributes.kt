/*
 * Gson model of verification details: a user id, a url and know and account strings. Each defaults
 * to 0 or blank.
 */
package com.selrevel.datasource.api.data.profile

import com.google.gson.annotations.SerializedName
class UserVerifyAttributes {
    @SerializedName("user_id") var userId: Int = 0
    @SerializedName("url") var url: String = ""
    @SerializedName("know") var know: String = ""
    @SerializedName("account") var account: String = ""
}
