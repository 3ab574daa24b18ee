/*
 * Pairs an emoji string with a user id, kept from code shrinking.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.rtm

import androidx.annotation.Keep

@Keep
data class EmojiInfo(val emoji: String, val userId: Int) {

}
