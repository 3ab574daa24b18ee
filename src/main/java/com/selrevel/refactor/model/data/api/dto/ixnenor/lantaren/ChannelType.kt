/*
 * Describes a channel type as a JSON-mapped id and type, with its flags nested in attributes.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren

import com.google.gson.annotations.SerializedName

class ChannelType {

    @SerializedName("type")
    lateinit var type: String

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("attributes")
    lateinit var attributes: ChannelTypeAttributes

}
