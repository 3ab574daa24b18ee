/*
 * Describes one campaign action by integer id, type string and its attributes.
 */
package com.selrevel.refactor.model.data.api.dto.bonusloves

import unnamed.VE1

data class CampaignsActionsData(
    @VE1("id")
    var id: Int = 0,
    @VE1("type")
    var type: String = "",
    @VE1("attributes")
    var attributes: CampaignsActionsAttributes
)
