/*
 * One campaign entry with its type, a numeric id and its fields under the attributes key.
 */
package com.selrevel.refactor.model.data.api.dto.purchases

import com.google.gson.annotations.SerializedName

data class CampaignsModel(
    @SerializedName("type")
    var type: String,
    @SerializedName("id")
    var id: Int,
    @SerializedName("attributes")
    var attribute: CampaignsAttributes
)
