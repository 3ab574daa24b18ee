/*
 * Attributes of one purchase entry, each starting as an empty string or false so that absent keys
 * still leave a value.
 */
package com.selrevel.refactor.model.data.api.dto.purchases

import com.google.gson.annotations.SerializedName

class NewPurchaseAttributes {

    @SerializedName("is_purchased")
    var isPurchased : Boolean = false

    @SerializedName("name")
    var name : String = ""

    @SerializedName("title")
    var title : String = ""

    @SerializedName("type")
    var type : String = ""

    /**
     * This is the only nullable attribute, so callers must handle null here.
     */
    @SerializedName("icon")
    var icon : String? = ""

    @SerializedName("platform")
    var platform : String = ""

    @SerializedName("tier_id")
    var tierId : String = ""

    /**
     * Price and quantity arrive as strings, so any arithmetic on them needs parsing first.
     */
    @SerializedName("price")
    var price : String = ""

    @SerializedName("quantity")
    var quantity : String = ""

    /**
     * These fixed strings live in the companion, so they can be read without an instance.
     */
    companion object{
        const val SUB = "subscription"
        const val LOVE = "love"
    }
}
