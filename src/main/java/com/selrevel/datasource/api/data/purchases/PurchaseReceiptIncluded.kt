/*
 * A single pending flag read by Gson, false when the key is missing.
 */
package com.selrevel.datasource.api.data.purchases

import com.google.gson.annotations.SerializedName

class PurchaseReceiptIncluded {
    @SerializedName("pending")
    var pending: Boolean = false
}
