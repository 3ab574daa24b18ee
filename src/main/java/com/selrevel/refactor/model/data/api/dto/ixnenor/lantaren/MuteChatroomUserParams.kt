/*
 * Request body whose muted flag defaults to true.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren

import androidx.annotation.Keep

@Keep
data class MuteChatroomUserParams(
    var muted: Boolean = true
)
