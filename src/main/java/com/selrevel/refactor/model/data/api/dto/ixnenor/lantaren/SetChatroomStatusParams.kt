/*
 * Request parameters carrying one status value, which defaults to empty.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren

import androidx.annotation.Keep

@Keep
data class SetChatroomStatusParams(
    var status: String = ""
)
