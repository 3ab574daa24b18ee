/*
 * Wrapper whose data key holds one purchase's details; reading data before it is set throws.
 */
package com.selrevel.datasource.api.data.purchases.purchaseresponse

import com.google.gson.annotations.SerializedName

class PurchaseLocalObject {
    @SerializedName("data")
    lateinit var data: PurchaseLocalObjectData
}
