/*
 * Describes one campaign action by integer id, type string and its attributes.
 */
package com.selrevel.refactor.model.data.api.dto.bonusloves

import com.google.gson.annotations.SerializedName
data class CampaignsActionsData(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("type")
    var type: String = "",
    @SerializedName("attributes")
    var attributes: CampaignsActionsAttributes
)
