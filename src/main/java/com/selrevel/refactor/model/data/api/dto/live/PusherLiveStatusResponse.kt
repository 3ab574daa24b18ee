/*
 * Wraps a payload whose data key holds a single live status resource, not a list.
 */
package com.selrevel.refactor.model.data.api.dto.live

import com.google.gson.annotations.SerializedName

class PusherLiveStatusResponse {

    @SerializedName("data")
    lateinit var data: PusherLiveStatusData

}
