/*
 * Gson envelope for a list of playlists; data stays empty when the key is absent.
 */
package com.selrevel.refactor.model.data.api.dto.misabex

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
class MisabexPlaylistResponse {
	@SerializedName("data")
	var data: ArrayList<PlaylistData> = arrayListOf()
}
