/*
 * Product attributes read by Gson; every field starts with a default value, so an absent key
 * leaves it empty instead of unset.
 */
package com.selrevel.datasource.api.data.purchases

import com.google.gson.annotations.SerializedName

class PurchaseAttributes {

    @SerializedName("name")
    var name: String = ""

    @SerializedName("kind")
    var kind: String = ""

    @SerializedName("android_product_name")
    var androidProductName: String = ""

    @SerializedName("icon")
    var icon: String? = ""

    @SerializedName("tier_id")
    var tierId: String = ""

    @SerializedName("price")
    var price: String = ""

    /**
     * Price and quantity are kept as strings, so callers must parse them before doing arithmetic.
     */
    @SerializedName("quantity")
    var quantity: String = ""


    /**
     * Constant strings that code can compare against kind.
     */
    companion object {
        const val LOVE = "love"
        const val SUB = "subscription"
    }

}
