/*
 * Wraps unread attributes with the entry's type and id strings.
 */
package com.selrevel.chat.model

import unnamed.JsonName

data class UnreadData(
    @JsonName("type")
    val type: String,
    @JsonName("id")
    val id: String,
    @JsonName("attributes")
    val attributes: UnreadAttributes)
