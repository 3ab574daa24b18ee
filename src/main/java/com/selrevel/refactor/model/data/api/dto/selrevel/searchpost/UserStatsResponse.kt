/*
 * Gson maps the single "data" member of a JSON response onto a UserPlanData.
 */
package com.selrevel.refactor.model.data.api.dto.selrevel.searchpost

import com.selrevel.datasource.api.data.profile.UserPlanData
import com.google.gson.annotations.SerializedName

class UserStatsResponse {
    @SerializedName("data")
    lateinit var data: UserPlanData
}
