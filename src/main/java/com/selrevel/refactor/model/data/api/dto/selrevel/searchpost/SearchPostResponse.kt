/*
 * Gson maps a paged JSON response onto this class: UserPostData items under "data", User objects
 * under "included" and paging links under "links".
 */
package com.selrevel.refactor.model.data.api.dto.selrevel.searchpost

import com.selrevel.core.models.User
import com.selrevel.datasource.api.data.profile.NextPageLinks
import com.selrevel.datasource.api.data.profile.UserPostData
import java.util.ArrayList
import com.google.gson.annotations.SerializedName

class SearchPostResponse {
    @SerializedName("data")
    lateinit var data: ArrayList<UserPostData>

    @SerializedName("included")
    lateinit var included: ArrayList<User>

    @SerializedName("links")
    lateinit var links: NextPageLinks
}
