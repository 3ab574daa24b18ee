/*
 * Holds a campaign action's name and description, both defaulting to empty.
 */
package com.selrevel.refactor.model.data.api.dto.bonusloves

import com.google.gson.annotations.SerializedName
data class CampaignsActionsAttributes(
    @SerializedName("name")
    var name: String = "",
    @SerializedName("description")
    var description: String = ""
)
