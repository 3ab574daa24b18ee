/*
 * An ApiResponse typed with PasswordError that also carries a User under data and a
 * ProfileIncluded under included.
 */
package com.selrevel.model

import com.selrevel.core.models.User
import com.selrevel.datasource.api.data.profile.PasswordError
import com.selrevel.datasource.api.data.profile.ProfileIncluded

import app.network.model2.ApiResponse

import com.google.gson.annotations.SerializedName

class PasswordResponse : ApiResponse<PasswordError>() {

    /**
     * Being lateinit, reading this before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("data")
    lateinit var data: User

    @SerializedName("included")
    lateinit var included: ProfileIncluded
}
