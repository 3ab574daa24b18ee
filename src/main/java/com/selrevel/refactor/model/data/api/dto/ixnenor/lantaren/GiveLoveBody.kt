/*
 * Request body that carries how many loves are given.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren

import androidx.annotation.Keep

@Keep
data class GiveLoveBody(
    val loves: Int
)
