/*
 * Gson wrapper for a response whose data field holds one camp.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.camp

import com.google.gson.annotations.SerializedName

data class CampResponse(
        @SerializedName("data") val camp: Camp
)
