package com.selrevel.refactor.model.data.api.dto.misabex

import androidx.annotation.Keep
import t.q.e.q.b

/**
 * nextPage is carried into MisabexListModel. prevPage is not read by the mapper.
 */
@Keep
data class MisabexV3Response(
	@b("data")
	val data: List<MisabexItem>,
	@b("next_page_id")
	val nextPage: String?,
	@b("prev_page_id")
	val prevPage: String?
)
