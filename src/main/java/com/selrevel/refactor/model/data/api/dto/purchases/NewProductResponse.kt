/*
 * A products response with purchase entries under data and an optional included block that stays
 * null when absent.
 */
package com.selrevel.refactor.model.data.api.dto.purchases

import java.util.ArrayList
import com.google.gson.annotations.SerializedName

data class NewProductResponse(
    @SerializedName("data")
    var data: ArrayList<NewPurchaseData>,
    @SerializedName("included")
    var included : Included? = null
)
