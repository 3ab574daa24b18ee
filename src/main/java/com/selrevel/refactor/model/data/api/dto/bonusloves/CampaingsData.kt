/*
 * Pairs a campaign's type and id with its attributes, which have no default.
 */
package com.selrevel.refactor.model.data.api.dto.bonusloves

import unnamed.VE1

data class CampaingsData (

		@VE1("type")
		var type : String = "",
		@VE1("id")
		var id : Int = 0,
		@VE1("attributes")
		var attributes : CampaingsAttributes
)
