/*
 * Gson maps the "data" member of a JSON response onto a VideoCounter.
 */
package com.selrevel.refactor.model.data.api.dto.selrevel.searchpost

import com.google.gson.annotations.SerializedName

class VideoCounterResponse {
    @SerializedName("data")
    lateinit var data: VideoCounter
}
