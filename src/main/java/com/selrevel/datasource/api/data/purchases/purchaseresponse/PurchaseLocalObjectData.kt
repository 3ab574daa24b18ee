/*
 * Purchase details whose property names match their JSON keys one-to-one, each with a default for
 * absent keys.
 */
package com.selrevel.datasource.api.data.purchases.purchaseresponse

import com.google.gson.annotations.SerializedName

class PurchaseLocalObjectData {

    @SerializedName("orderId")
    var orderId: String = ""

    @SerializedName("packageName")
    var packageName: String = ""

    @SerializedName("productId")
    var productId: String = ""

    /**
     * Time and state are stored as strings, so numeric JSON values are read in as their text.
     */
    @SerializedName("purchaseTime")
    var purchaseTime: String = ""

    @SerializedName("purchaseState")
    var purchaseState: String = ""

    @SerializedName("purchaseToken")
    var purchaseToken: String = ""

    /**
     * False unless the JSON sets it.
     */
    @SerializedName("acknowledged")
    var acknowledged: Boolean = false

}
