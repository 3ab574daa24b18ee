/*
 * Flat message model that joins message fields with author details such as avatar, nickname and
 * mute state, plus per-message action flags.
 */
package com.selrevel.refactor.chatroom.model

import androidx.annotation.Keep

@Keep
data class ChatroomMessageComposedModel(
    val id: Int = -1,
    var text: String? = null,
    val type: String = "",
    val created: String = "",
    val userId: Int = -1,
    var avatar: String = "",
    var nickname: String = "",
    var isMuted: Boolean = false,
    var ownMessage: Boolean = false,
    var messageAction: String = "",
    var userAction: String = "",
    var lovesCount: Int = 0,
    var sentLoves: Int = 0,
    var uuid: String = ""
)
