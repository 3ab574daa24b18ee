/*
 * Gson model for a page of stream entries with string next and previous page cursors; data
 * defaults to an empty list, both cursors to null.
 */
package com.selrevel.refactor.stream.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class GetStreamsListResponse(
    @SerializedName("data")
    var data: List<GetStreamDataResponse> = emptyList(),
    @SerializedName("next_page_id")
    var nextPageId: String? = null,
    @SerializedName("previous_page_id")
    var prevPageId: String? = null
)
