/*
 * Gson maps the single "data" member of a JSON response onto a LovesData.
 */
package com.selrevel.refactor.model.data.api.dto.selrevel.searchpost

import com.selrevel.datasource.api.data.post.loves.LovesData
import com.google.gson.annotations.SerializedName

class PostLovesResponse {
    @SerializedName("data")
    lateinit var data: LovesData
}
