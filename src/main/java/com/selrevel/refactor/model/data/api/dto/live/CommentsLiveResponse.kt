/*
 * Gson mapping for a page of live comments, with users under included and paging links; absent
 * keys leave these lateinit fields unset.
 */
package com.selrevel.refactor.model.data.api.dto.live

import com.selrevel.core.models.User
import com.selrevel.datasource.api.data.profile.NextPageLinks
import com.google.gson.annotations.SerializedName

class CommentsLiveResponse {

    @SerializedName("data")
    lateinit var data: ArrayList<CommentsLiveData>

    @SerializedName("included")
    lateinit var included: ArrayList<User>

    @SerializedName("links")
    lateinit var links: NextPageLinks
}
