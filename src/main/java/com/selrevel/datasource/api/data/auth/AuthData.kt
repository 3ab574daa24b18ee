/*
 * Gson model holding the type and id of an authenticated resource.
 */
package com.selrevel.datasource.api.data.auth

import com.google.gson.annotations.SerializedName

class AuthData {

    @SerializedName("type")
    var type: String = ""

    @SerializedName("id")
    var id: String = ""
}
