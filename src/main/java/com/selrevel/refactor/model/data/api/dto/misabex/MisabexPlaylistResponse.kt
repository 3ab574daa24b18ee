package com.selrevel.refactor.model.data.api.dto.misabex

import androidx.annotation.Keep
import t.q.e.q.b

@Keep
class MisabexPlaylistResponse {
	/**
	 * Starts as an empty list rather than lateinit, so reading it before assignment gives an empty
	 * list.
	 */
	@b("data")
	var data: ArrayList<PlaylistData> = arrayListOf()
}
