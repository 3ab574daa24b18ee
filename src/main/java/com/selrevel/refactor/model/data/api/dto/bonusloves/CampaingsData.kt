/*
 * Pairs a campaign's type and id with its attributes, which have no default.
 */
package com.selrevel.refactor.model.data.api.dto.bonusloves

import com.google.gson.annotations.SerializedName
data class CampaingsData (

		@SerializedName("type")
		var type : String = "",
		@SerializedName("id")
		var id : Int = 0,
		@SerializedName("attributes")
		var attributes : CampaingsAttributes
)
