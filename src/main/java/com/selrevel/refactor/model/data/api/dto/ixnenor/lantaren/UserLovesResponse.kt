/*
 * Gson wrapper that exposes the UserPlanData found under the JSON key data.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren

import com.selrevel.datasource.api.data.profile.UserPlanData
import com.google.gson.annotations.SerializedName

class UserLovesResponse {
    @SerializedName("data")
    lateinit var data: UserPlanData
}
