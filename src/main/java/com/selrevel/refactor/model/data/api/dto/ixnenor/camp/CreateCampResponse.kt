/*
 * Response wrapper that Gson fills from the JSON "data" object and exposes as a Camp.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.camp

import com.google.gson.annotations.SerializedName

data class CreateCampResponse(
        @SerializedName("data")
        val camp: Camp
)
