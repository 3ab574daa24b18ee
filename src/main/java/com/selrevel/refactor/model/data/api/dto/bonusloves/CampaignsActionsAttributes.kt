/*
 * Holds a campaign action's name and description, both defaulting to empty.
 */
package com.selrevel.refactor.model.data.api.dto.bonusloves

import unnamed.VE1

data class CampaignsActionsAttributes(
    @VE1("name")
    var name: String = "",
    @VE1("description")
    var description: String = ""
)
