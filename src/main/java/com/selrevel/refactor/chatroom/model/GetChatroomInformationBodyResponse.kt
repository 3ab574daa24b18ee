package com.selrevel.refactor.chatroom.model

import androidx.annotation.Keep
import t.q.e.q.b

/**
 * data is a var with no default: it is required but can be replaced.
 */
@Keep
data class GetChatroomInformationBodyResponse(
        @b("data")
        var data: GetChatroomInformationDataResponse
)
