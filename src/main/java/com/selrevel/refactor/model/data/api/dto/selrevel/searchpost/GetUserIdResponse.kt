/*
 * Gson maps a JSON response with a User under "data", error details under "errors" and related
 * objects under "included".
 */
package com.selrevel.refactor.model.data.api.dto.selrevel.searchpost

import com.selrevel.core.models.User
import com.selrevel.datasource.api.data.profile.ProfileIncluded
import com.selrevel.datasource.api.data.profile.ProfileResponse
import com.google.gson.annotations.SerializedName

class GetUserIdResponse {
    @SerializedName("data")
    lateinit var data: User

    /**
     * Stays unset unless the JSON has an "errors" key.
     */
    @SerializedName("errors")
    lateinit var errors: ProfileResponse.Error

    @SerializedName("included")
    lateinit var included: ProfileIncluded
}
