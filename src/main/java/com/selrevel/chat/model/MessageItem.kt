/*
 * Describes one chat message as a type, an id and attributes decoded through JSON keys; a reply's
 * text is read from the message nested in the attributes.
 */
package com.selrevel.chat.model

import unnamed.JsonKey

data class MessageItem(@JsonKey("type") val type: String = "",
                       @JsonKey("id") val id: String = "-1",
                       @JsonKey("attributes") val attributes: MessageItemAttributes = MessageItemAttributes("")
) {

    fun getReplyName() = ""

    /**
     * Returns the text of the replied-to message, if any.
     */
    fun getReplyMessage(): String? = this.attributes.message?.attributes?.text
}
