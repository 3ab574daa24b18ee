/*
 * Holds one viewer count resource with id, type and attributes; attributes throws on access if
 * Gson left it unset.
 */
package com.selrevel.refactor.model.data.api.dto.live

import com.google.gson.annotations.SerializedName

class PusherViewersLiveData {

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("type")
    var type: String = ""

    @SerializedName("attributes")
    lateinit var attributes: PusherViewersLiveAttributes

}
