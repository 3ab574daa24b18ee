/*
 * Gson model for the included block of a creation response, holding its user.
 */
package com.selrevel.datasource.api.data.fbplus

import com.selrevel.core.models.User

import com.google.gson.annotations.SerializedName

class PostPlusCreationIncluded {
    @SerializedName("user")
    lateinit var user: User
}
