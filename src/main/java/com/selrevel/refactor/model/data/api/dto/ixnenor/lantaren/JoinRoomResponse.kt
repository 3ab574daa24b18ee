/*
 * Wrapper that Gson fills from the "success" object.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren

import com.google.gson.annotations.SerializedName
class JoinRoomResponse {
    @SerializedName("success")
    lateinit var success: JoinRoomSuccessResponse
}
