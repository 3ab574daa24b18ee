package com.selrevel.refactor.model.data.api.dto.ixnenor.camp

import com.google.gson.annotations.SerializedName

/*
Response class for when calling for a camp detail
 */
data class CampDetailResponse(
        @SerializedName("data") val camp: Camp,
        @SerializedName("included") val included: Included
)
