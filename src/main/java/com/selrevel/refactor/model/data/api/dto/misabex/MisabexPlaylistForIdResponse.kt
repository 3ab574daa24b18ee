package com.selrevel.refactor.model.data.api.dto.misabex

import androidx.annotation.Keep
import t.q.e.q.b

@Keep
class MisabexPlaylistForIdResponse {
	/**
	 * lateinit: reading data before it is assigned throws UninitializedPropertyAccessException.
	 */
	@b("data")
	lateinit var data: PlaylistForIdData
}
