/*
 * Holds one page of mapped items plus an optional next-page cursor.
 */
package com.selrevel.refactor.model.data.api.dto.misabex

data class MisabexListModel(
	val list: List<MisabexItemModel>,
	val nextPage: String?
)
