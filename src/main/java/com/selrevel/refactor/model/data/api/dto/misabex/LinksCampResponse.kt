/*
 * Carries only the next page URL, tagged next_page_url, which defaults to null.
 */
package com.selrevel.refactor.model.data.api.dto.misabex

import androidx.annotation.Keep
import unnamed.VE1

@Keep
data class LinksCampResponse(
    @VE1("next_page_url")
    val nextPage: String? = null
)
