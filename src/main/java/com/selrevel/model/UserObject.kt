/*
 * Gson holder that reads a User from the JSON field named user.
 */
package com.selrevel.model

import com.selrevel.core.models.User
import com.google.gson.annotations.SerializedName

class UserObject {

    @SerializedName("user")
    lateinit var user: User
}
