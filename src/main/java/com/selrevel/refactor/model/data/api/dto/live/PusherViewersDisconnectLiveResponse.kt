/*
 * Wraps a payload whose data key holds a list of User objects rather than viewer count resources.
 */
package com.selrevel.refactor.model.data.api.dto.live

import com.selrevel.core.models.User
import com.google.gson.annotations.SerializedName

class PusherViewersDisconnectLiveResponse {

    @SerializedName("data")
    lateinit var data: ArrayList<User>

}
