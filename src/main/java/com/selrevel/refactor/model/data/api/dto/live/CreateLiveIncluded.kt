/*
 * Gson mapping of a livestream response's included block: the owning user and an integer
 * livestream count.
 */
package com.selrevel.refactor.model.data.api.dto.live

import com.selrevel.core.models.User
import com.google.gson.annotations.SerializedName

class CreateLiveIncluded {

    @SerializedName("user")
    lateinit var user: User

    @SerializedName("user_livestreams_count")
    var countUserLivePost: Int = 0
}
