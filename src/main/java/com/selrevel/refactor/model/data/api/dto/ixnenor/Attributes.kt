/*
 * Carries one loves count, and with no SerializedName the property name itself is the JSON key.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor

import androidx.annotation.Keep

@Keep
data class Attributes(
    val loves: Int
)
