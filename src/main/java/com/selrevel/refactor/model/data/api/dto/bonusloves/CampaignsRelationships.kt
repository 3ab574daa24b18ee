/*
 * Links a campaign actions response to its list of CampaingsData entries.
 */
package com.selrevel.refactor.model.data.api.dto.bonusloves

import com.google.gson.annotations.SerializedName
data class CampaignsRelationships(
    @SerializedName("campaign")
    var campaign: ArrayList<CampaingsData>
)
