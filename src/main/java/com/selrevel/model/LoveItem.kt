/*
 * Pairs a billing SkuDetails with id, name and price strings, plus optional ProductDetails.
 */
package com.selrevel.model

import com.android.billingclient.api.SkuDetails

import com.android.billingclient.api.ProductDetails

data class LoveItem(
    val skuDetail: SkuDetails,
    val itemId: String,
    val itemName: String,
    val itemPrice: String,
    val productDetails: ProductDetails? = null
)
