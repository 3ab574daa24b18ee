/*
 * Same data and included shapes as CreateLiveResponse, plus paging links; each lateinit field
 * stays unset if its key is absent.
 */
package com.selrevel.refactor.model.data.api.dto.live

import com.selrevel.datasource.api.data.profile.NextPageLinks
import com.google.gson.annotations.SerializedName

class GetLiveResponse {

	@SerializedName("data")
	lateinit var data: CreateLiveData

	@SerializedName("included")
	lateinit var included: CreateLiveIncluded

	@SerializedName("links")
	lateinit var links: NextPageLinks
}
