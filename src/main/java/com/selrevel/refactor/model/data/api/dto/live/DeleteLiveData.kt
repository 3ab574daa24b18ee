/*
 * Gson mapping of a bare resource identifier: numeric id and type string.
 */
package com.selrevel.refactor.model.data.api.dto.live

import com.google.gson.annotations.SerializedName

class DeleteLiveData {

	@SerializedName("id")
	var id: Int = 0

	@SerializedName("type")
	var type: String = ""
}
