/*
 * One purchase item with id, type and nested attributes; attributes is lateinit, so reading it
 * before it is set throws.
 */
package com.selrevel.datasource.api.data.purchases

import com.google.gson.annotations.SerializedName

class PurchaseData {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("type")
    var type: String = ""

    @SerializedName("attributes")
    lateinit var attributes: PurchaseAttributes
}
