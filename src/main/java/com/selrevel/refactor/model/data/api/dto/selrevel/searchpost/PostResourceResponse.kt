/*
 * Gson maps a JSON response pairing a PostCreationData under "data" with a UserObject under
 * "included".
 */
package com.selrevel.refactor.model.data.api.dto.selrevel.searchpost

import com.selrevel.datasource.api.data.post.PostCreationData
import com.selrevel.model.UserObject
import com.google.gson.annotations.SerializedName

class PostResourceResponse {
    @SerializedName("data")
    lateinit var data: PostCreationData

    @SerializedName("included")
    lateinit var included: UserObject
}
