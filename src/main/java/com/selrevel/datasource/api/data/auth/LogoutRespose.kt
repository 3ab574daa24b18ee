/*
 * Gson model holding the type and id returned by a logout call.
 */
package com.selrevel.datasource.api.data.auth

import com.google.gson.annotations.SerializedName

class LogoutRespose {

    @SerializedName("type")
    var type: String = ""

    @SerializedName("id")
    var id: String = ""
}
