/*
 * Gson reply for user status. Success holds one UserPlanData, and Error carries no fields.
 */
package com.selrevel.datasource.api.data.profile

import com.google.gson.annotations.SerializedName
sealed class UserStatusResponse {

    class Success : UserStatusResponse() {
        @SerializedName("data") lateinit var data: UserPlanData
    }

    class Error : UserStatusResponse()
}
