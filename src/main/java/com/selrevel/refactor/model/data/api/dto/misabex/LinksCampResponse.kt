/*
 * Carries only the next page URL, tagged next_page_url, which defaults to null.
 */
package com.selrevel.refactor.model.data.api.dto.misabex

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class LinksCampResponse(
    @SerializedName("next_page_url")
    val nextPage: String? = null
)
