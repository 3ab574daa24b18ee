/*
 * Gson reads a response body into this class: the "data" key fills data and the "included" key
 * fills included.
 */
package com.selrevel.refactor.model.data.api.dto.purchases

import com.selrevel.datasource.api.data.purchases.PurchaseReceiptData
import com.selrevel.datasource.api.data.purchases.PurchaseReceiptIncluded
import com.google.gson.annotations.SerializedName
data class PurchaseReceiptResponse (
	@SerializedName("data")
	var data: PurchaseReceiptData,
	@SerializedName("included")
	var included: PurchaseReceiptIncluded
)
