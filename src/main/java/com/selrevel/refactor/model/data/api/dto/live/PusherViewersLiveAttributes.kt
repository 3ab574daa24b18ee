/*
 * Holds the viewer count read from count_viewers, defaulting to 0 when absent.
 */
package com.selrevel.refactor.model.data.api.dto.live

import com.google.gson.annotations.SerializedName

class PusherViewersLiveAttributes {

    @SerializedName("count_viewers")
    var countViewers: Int = 0

}
