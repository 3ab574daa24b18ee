/*
 * Gson target for a page of viewers, with User records under data, per-entry counts under
 * included, and the next_page_url object read as NextPageLinks.
 */
package com.selrevel.refactor.model.data.api.dto.live

import com.selrevel.core.models.User
import com.selrevel.datasource.api.data.profile.NextPageLinks
import java.util.ArrayList
import com.google.gson.annotations.SerializedName

class ViewersResponse {

    /**
     * All three properties are lateinit, so reading one whose key was missing throws.
     */
    @SerializedName("data")
    lateinit var data : ArrayList<User>

    @SerializedName("included")
    lateinit var included : ArrayList<ViewersIncluded>

    @SerializedName("next_page_url")
    lateinit var nextPageLinks : NextPageLinks
}
