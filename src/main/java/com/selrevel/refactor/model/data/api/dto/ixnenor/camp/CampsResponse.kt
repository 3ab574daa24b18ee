/*
 * Gson wrapper for a response whose data field holds a list of camps.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.camp

import com.google.gson.annotations.SerializedName

data class CampsResponse(
        @SerializedName("data") val camps: ArrayList<Camp>
)
