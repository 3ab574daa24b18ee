/*
 * Holds one status resource with id, type and attributes; unlike the defaulted id and type,
 * attributes throws if read before being set.
 */
package com.selrevel.refactor.model.data.api.dto.live

import com.google.gson.annotations.SerializedName

class PusherLiveStatusData {

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("type")
    var type: String = ""

    @SerializedName("attributes")
    lateinit var attributes: PusherLiveStatusAttributes

}
