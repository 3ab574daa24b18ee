/*
 * Gson maps a JSON response holding one "data" object and an "included" block onto this class and
 * its nested Included class.
 */
package com.selrevel.refactor.model.data.api.dto.galrebex

import com.selrevel.core.models.User
import com.selrevel.datasource.api.data.profile.SyvoViaData
import com.selrevel.datasource.api.data.profile.SyvoViaInteraction
import com.google.gson.annotations.SerializedName

class GalreBexResponse {
    @SerializedName("data")
    lateinit var data: SyvoViaData

    @SerializedName("included")
    lateinit var included: Included

    class Included {
        @SerializedName("interactions")
        lateinit var interactions: SyvoViaInteraction

        @SerializedName("user")
        lateinit var user: User

        @SerializedName("user_fb_plus_count")
        var userFbPlusCount: Int? = 0
    }
}
