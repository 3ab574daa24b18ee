/*
 * Response whose "success" value is read as a string.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren

import com.google.gson.annotations.SerializedName
class KeepRoomSuccess {
    @SerializedName("success")
    lateinit var success: String
}
