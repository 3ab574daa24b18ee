/*
 * Gson target for a response whose data object is read into a UserPlanData.
 */
package com.selrevel.refactor.model.data.api.dto.live

import com.selrevel.datasource.api.data.profile.UserPlanData
import com.google.gson.annotations.SerializedName

class UserStatusResponse {

    /**
     * If the JSON has no data key, reading this lateinit property throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("data")
    lateinit var data : UserPlanData
}
