/*
 * Plain request row with no Gson annotations, where id, selected and selectionMode are the only
 * mutable fields.
 */
package com.selrevel.chat.model

data class RequestItem(
    var id: String,
    val name: String,
    val photos: List<String>,
    val message: String,
    val time: String,
    val badge: String?,
    var selected: Boolean,
    var selectionMode: Boolean,
    val conversationType: String,
    val users: List<Int>,
    val accepted: Boolean
)
