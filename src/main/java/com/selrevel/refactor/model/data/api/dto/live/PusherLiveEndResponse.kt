/*
 * Wraps a payload whose data key holds a list of live status resources.
 */
package com.selrevel.refactor.model.data.api.dto.live

import com.google.gson.annotations.SerializedName

class PusherLiveEndResponse {

    @SerializedName("data")
    lateinit var data: ArrayList<PusherLiveStatusData>

}
