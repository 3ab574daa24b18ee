/*
 * Links a campaign actions response to its list of CampaingsData entries.
 */
package com.selrevel.refactor.model.data.api.dto.bonusloves

import unnamed.VE1

data class CampaignsRelationships(
    @VE1("campaign")
    var campaign: ArrayList<CampaingsData>
)
