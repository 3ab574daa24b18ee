/*
 * Gson model carrying the User object delivered alongside auth data.
 */
package com.selrevel.datasource.api.data.auth

import com.selrevel.core.models.User
import com.google.gson.annotations.SerializedName

class AuthIncluded {

    @SerializedName("user")
    lateinit var user: User
}
