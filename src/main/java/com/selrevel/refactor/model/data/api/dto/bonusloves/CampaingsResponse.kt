/*
 * Holds a list of campaigns plus a nullable nextPageId defaulting to empty.
 */
package com.selrevel.refactor.model.data.api.dto.bonusloves

import unnamed.VE1

data class CampaingsResponse (

		@VE1("data")
		var data : ArrayList<CampaingsData>,
		@VE1("next_page_id")
		var nextPageId : String? = ""
)
