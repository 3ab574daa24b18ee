/*
 * Holds a list of campaigns plus a nullable nextPageId defaulting to empty.
 */
package com.selrevel.refactor.model.data.api.dto.bonusloves

import com.google.gson.annotations.SerializedName
data class CampaingsResponse (

		@SerializedName("data")
		var data : ArrayList<CampaingsData>,
		@SerializedName("next_page_id")
		var nextPageId : String? = ""
)
