/*
 * Gson envelope for one playlist; if the JSON lacks data, reading it throws.
 */
package com.selrevel.refactor.model.data.api.dto.misabex

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
class MisabexPlaylistForIdResponse {
	@SerializedName("data")
	lateinit var data: PlaylistForIdData
}
