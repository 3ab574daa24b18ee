/*
 * A receipt reply is either Success, which carries the parsed data object, or Error, which carries
 * no fields.
 */
package com.selrevel.datasource.api.data.purchases

import com.google.gson.annotations.SerializedName

sealed class PurchaseReceiptResponse {

    class Success : PurchaseReceiptResponse() {

        @SerializedName("data")
        lateinit var data: PurchaseReceiptData
    }

    class Error : PurchaseReceiptResponse()
}
