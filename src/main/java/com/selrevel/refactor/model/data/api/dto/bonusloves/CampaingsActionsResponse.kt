/*
 * Top-level response holding campaign action data, related campaigns, and a nullable nextPageId
 * defaulting to empty.
 */
package com.selrevel.refactor.model.data.api.dto.bonusloves

import unnamed.VE1

data class CampaingsActionsResponse(
    @VE1("data") var data: ArrayList<CampaignsActionsData>,
    @VE1("next_page_id") var nextPageId: String? = "",
    @VE1("relationships") var relationships: CampaignsRelationships
)
