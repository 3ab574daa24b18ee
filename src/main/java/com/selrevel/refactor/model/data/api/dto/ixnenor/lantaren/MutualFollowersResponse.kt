/*
 * Maps the JSON "data" array of UserDv entries onto users.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren

import java.util.ArrayList
import com.google.gson.annotations.SerializedName
class MutualFollowersResponse(
    @SerializedName("data")
    val users: ArrayList<UserDv>
)
