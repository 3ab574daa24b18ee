/*
 * Holds a list of users from "data" with the next-page links from "links", both lateinit and set
 * by Gson.
 */
package com.selrevel.refactor.model.data.api.dto.selrevel.blockedusers

import com.selrevel.core.models.User
import com.selrevel.datasource.api.data.profile.NextPageLinks
import com.google.gson.annotations.SerializedName

class BlockedUsersResponse {
	@SerializedName("data")
	lateinit var data: ArrayList<User>

	@SerializedName("links")
	lateinit var links: NextPageLinks
}
