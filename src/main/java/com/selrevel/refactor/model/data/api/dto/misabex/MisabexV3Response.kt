package com.selrevel.refactor.model.data.api.dto.misabex

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
/**
 * nextPage is carried into MisabexListModel. prevPage is not read by the mapper.
 */
@Keep
data class MisabexV3Response(
	@SerializedName("data")
	val data: List<MisabexItem>,
	@SerializedName("next_page_id")
	val nextPage: String?,
	@SerializedName("prev_page_id")
	val prevPage: String?
)
