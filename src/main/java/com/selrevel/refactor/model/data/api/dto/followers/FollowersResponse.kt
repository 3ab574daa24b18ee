/*
 * Gson-mapped page of followers: the users listed under "data" and the NextPageLinks object read
 * from "links".
 */
package com.selrevel.refactor.model.data.api.dto.followers

import com.selrevel.core.models.User
import com.selrevel.datasource.api.data.profile.NextPageLinks
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class FollowersResponse(
    @SerializedName("data")
    var data: ArrayList<User>,
    @SerializedName("links")
    var links: NextPageLinks
)
