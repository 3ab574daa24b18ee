/*
 * Holds an id and a type string, and a missing key leaves zero or the empty string.
 */
package com.selrevel.refactor.model.data.api.dto.selrevel.blockedusers

import com.google.gson.annotations.SerializedName

class UnblockUserData {
	@SerializedName("id")
	var id: Int = 0

	@SerializedName("type")
	var type: String = ""
}
