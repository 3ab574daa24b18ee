/*
 * Holds a live update response's data resource and included section as read-only constructor
 * properties.
 */
package com.selrevel.refactor.model.data.api.dto.live

import com.google.gson.annotations.SerializedName

class PatchLiveResponse(

    @SerializedName("data")
    val data: CreateLiveData,

    @SerializedName("included")
    val included: CreateLiveIncluded

)
