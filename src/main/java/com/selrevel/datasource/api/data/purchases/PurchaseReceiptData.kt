/*
 * Receipt resource with id, type and attributes; reading the lateinit attributes before it is set
 * throws UninitializedPropertyAccessException.
 */
package com.selrevel.datasource.api.data.purchases

import com.google.gson.annotations.SerializedName

class PurchaseReceiptData {

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("type")
    var type: String = ""

    @SerializedName("attributes")
    lateinit var attributes: PurchaseReceiptAttributes
}
