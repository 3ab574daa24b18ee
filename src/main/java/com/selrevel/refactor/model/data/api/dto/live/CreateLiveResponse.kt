/*
 * Gson mapping for a livestream response: one data resource plus its included block.
 */
package com.selrevel.refactor.model.data.api.dto.live

import com.google.gson.annotations.SerializedName

class CreateLiveResponse {
	
	@SerializedName("data")
	lateinit var data: CreateLiveData
	
	@SerializedName("included")
	lateinit var included: CreateLiveIncluded
}
