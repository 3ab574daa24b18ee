/*
 * Holds three integer fields read from JSON, each staying 0 when its key is absent.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren

import com.google.gson.annotations.SerializedName

class RoomImageUser {

    @SerializedName("agora_role")
    var agora_role: Int = 0

    @SerializedName("role")
    var role: Int = 0

    @SerializedName("user_id")
    var user_id: Int = 0

}
