/*
 * Top of the unlock reply, which reaches the loves count through data.attributes.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor

import androidx.annotation.Keep

@Keep
data class UnlockedResponse(
    val data: Data
)
