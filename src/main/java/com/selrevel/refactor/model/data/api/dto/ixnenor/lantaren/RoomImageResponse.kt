/*
 * Maps the JSON "success" key onto data; reading data before parsing throws.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren

import com.google.gson.annotations.SerializedName

class RoomImageResponse {
    @SerializedName("success")
    lateinit var data: RoomImageData
}
