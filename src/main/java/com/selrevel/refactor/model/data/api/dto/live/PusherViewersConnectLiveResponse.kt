/*
 * Wraps a payload whose data key holds a list of viewer count resources.
 */
package com.selrevel.refactor.model.data.api.dto.live

import com.google.gson.annotations.SerializedName

class PusherViewersConnectLiveResponse {

    @SerializedName("data")
    lateinit var data: ArrayList<PusherViewersLiveData>

}
