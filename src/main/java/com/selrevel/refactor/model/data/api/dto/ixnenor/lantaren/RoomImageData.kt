/*
 * Holds a channel and its list of users; both are lateinit and throw if read before parsing.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren

import com.google.gson.annotations.SerializedName

class RoomImageData {
    @SerializedName("channel")
    lateinit var channel: String

    @SerializedName("users")
    lateinit var users: ArrayList<RoomImageUser>

}
