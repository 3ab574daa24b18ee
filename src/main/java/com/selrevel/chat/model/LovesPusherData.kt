/*
 * Carries one love-count update for a user and uuid, decoded through JSON keys with zero or empty
 * defaults.
 */
package com.selrevel.chat.model

import unnamed.JsonKey

data class LovesPusherData(@JsonKey("user_id") var userId: Int = 0,
                           @JsonKey("uuid") var uuid: String = "",
                           @JsonKey("loves_count") var lovesCount: Int = 0,
                           @JsonKey("sent_loves") var sentLoves: Int = 0)
