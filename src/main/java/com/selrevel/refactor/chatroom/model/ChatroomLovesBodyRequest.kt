/*
 * Request body holding the number of loves to send as amount.
 */
package com.selrevel.refactor.chatroom.model

import androidx.annotation.Keep

@Keep
data class ChatroomLovesBodyRequest(
    val amount: Int
)
