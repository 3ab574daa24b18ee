/*
 * A purchase-list reply: Success holds the Gson-parsed list under data, and Error holds nothing.
 */
package com.selrevel.datasource.api.data.purchases

import com.google.gson.annotations.SerializedName

sealed class PurchaseResponse {

    class Success : PurchaseResponse() {
        @SerializedName("data")
        lateinit var data: ArrayList<PurchaseData>
    }

    class Error : PurchaseResponse()
}
