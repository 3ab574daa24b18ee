/*
 * One purchase entry with an id, a type and a lateinit attributes object that throws on read if
 * its key was absent.
 */
package com.selrevel.refactor.model.data.api.dto.purchases

import com.google.gson.annotations.SerializedName

class NewPurchaseData {
    @SerializedName("attributes")
    lateinit var attributes: NewPurchaseAttributes

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("type")
    var type: String= ""
}
