/*
 * Sealed follower-page result: Success holds the users and NextPageLinks for the following page,
 * and Error has no fields.
 */
package com.selrevel.datasource.api.data.profile

import com.selrevel.core.models.User

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

sealed class FollowersResponse {
    class Success : FollowersResponse() {
        @SerializedName("data")
        lateinit var data: ArrayList<User>

        @SerializedName("links")
        lateinit var links: NextPageLinks
    }

    class Error : FollowersResponse()
}
