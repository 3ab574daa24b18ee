/*
 * Follow result as a sealed type. Success wraps the follow record, and Error wraps an error with a
 * code and messages.
 */
package com.selrevel.datasource.api.data.followers

import com.google.gson.annotations.SerializedName

sealed class FollowResponse {
    class Success : FollowResponse() {
        @SerializedName("data")
        lateinit var data: FollowData
    }

    class Error : FollowResponse() {
        @SerializedName("error")
        lateinit var error: SubscribeError
    }
}
