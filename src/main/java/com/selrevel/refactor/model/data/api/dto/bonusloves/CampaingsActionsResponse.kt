/*
 * Top-level response holding campaign action data, related campaigns, and a nullable nextPageId
 * defaulting to empty.
 */
package com.selrevel.refactor.model.data.api.dto.bonusloves

import com.google.gson.annotations.SerializedName
data class CampaingsActionsResponse(
    @SerializedName("data") var data: ArrayList<CampaignsActionsData>,
    @SerializedName("next_page_id") var nextPageId: String? = "",
    @SerializedName("relationships") var relationships: CampaignsRelationships
)
