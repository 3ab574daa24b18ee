/*
 * Request body that carries only an email; @Keep preserves its field name.
 */
package com.selrevel.datasource.api.data.profile

import androidx.annotation.Keep

@Keep
data class CreatePaymentPaypalRequest(
    val email: String
)
