/*
 * Gson-mapped response for a single MisabexData. Unlike the list response, "included" here is an
 * object that wraps one User under the "user" key. Reading any lateinit field whose key the JSON
 * lacked throws UninitializedPropertyAccessException.
 */
package com.selrevel.refactor.model.data.api.dto.misabex

import androidx.annotation.Keep

import com.selrevel.core.models.User

import com.google.gson.annotations.SerializedName

@Keep
class GetSingleMisabexResponse {
    class IncludedUser{
        @SerializedName("user")
        lateinit var user: User
    }

    @SerializedName("data")
    lateinit var data: MisabexData
    @SerializedName("included")
    lateinit var included: IncludedUser


}
