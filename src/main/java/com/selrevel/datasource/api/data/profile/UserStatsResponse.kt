/*
 * Gson reply for user stats. Success holds one UserStatsData, and Error carries no fields.
 */
package com.selrevel.datasource.api.data.profile

import com.google.gson.annotations.SerializedName
sealed class UserStatsResponse {

    class Success : UserStatsResponse() {
        @SerializedName("data") lateinit var data: UserStatsData
    }

    class Error : UserStatsResponse()
}
