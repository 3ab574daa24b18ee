/*
 * Gson target for a typed room entry whose id arrives as a String and whose details sit under
 * attributes.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren

import com.google.gson.annotations.SerializedName

class RoomTypeResponse {
    @SerializedName("type")
    lateinit var type: String

    @SerializedName("id")
    lateinit var id: String

    @SerializedName("attributes")
    lateinit var attributes: ChannelTypeAttributes
}
