/*
 * Pairs Play Billing SkuDetails with the item id, name and price strings shown for it.
 */
package com.selrevel.model

import com.android.billingclient.api.SkuDetails

data class SubscriptionItem(
	val skuDetail: SkuDetails,
	val itemId: String,
	val itemName: String,
	val itemPrice: String
)
