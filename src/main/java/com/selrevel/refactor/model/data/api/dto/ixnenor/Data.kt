/*
 * Wraps Attributes under the key attributes, and @Keep keeps that name intact for Gson.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor

import androidx.annotation.Keep

@Keep
data class Data(
    val attributes: Attributes
)
