/*
 * Maps the next_page_url JSON field to nextPage for paging; null when the field is missing.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.camp

import com.google.gson.annotations.SerializedName

data class LinksCampResponse(
    @SerializedName("next_page_url")
    val nextPage: String? = null,
)
