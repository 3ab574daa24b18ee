/*
 * Receipt request body whose snake_case names serve as JSON keys; @Keep stops shrinking from
 * renaming them, and platform defaults to android.
 */
package com.selrevel.datasource.api.data.purchases.request

import androidx.annotation.Keep

@Keep
data class PurchaseReceiptBody(
    var product_id: String = "",
    var purchase_token: String = "",
    var package_name: String = "",
    val platform: String = "android",
    var user_id: String? = null
)
