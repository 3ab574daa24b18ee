/*
 * Gson model pairing a user with the relationships object parsed alongside it. ContactData uses it
 * for both the contacts list and the suggested list.
 */
package com.selrevel.datasource.api.data.followers

import com.selrevel.core.models.User
import com.selrevel.model.Relationships

import com.google.gson.annotations.SerializedName

class Member {
    @SerializedName("relationships")
    lateinit var relationships: Relationships

    @SerializedName("user")
    lateinit var user: User
}
