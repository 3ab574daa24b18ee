/*
 * Gson fills data from the body's "data" array, one PurchaseData per element.
 */
package com.selrevel.refactor.model.data.api.dto.purchases

import com.selrevel.datasource.api.data.purchases.PurchaseData
import com.google.gson.annotations.SerializedName
data class PurchaseResponse(
	@SerializedName("data")
	var data : ArrayList<PurchaseData>
)
