/*
 * Gson mapping for a paged list of users under data, with the next-page links alongside.
 */
package com.selrevel.refactor.model.data.api.dto.live

import com.selrevel.core.models.User
import com.selrevel.datasource.api.data.profile.NextPageLinks
import com.google.gson.annotations.SerializedName

class GetLikeLiveResponse {

    @SerializedName("data")
    lateinit var data: ArrayList<User>

    @SerializedName("links")
    lateinit var links: NextPageLinks
}
