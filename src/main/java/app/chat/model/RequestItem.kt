/*
 * Row model for a conversation request with no JSON annotations; selected and selectionMode are
 * vars so the selection state can change in place.
 */
package app.chat.model

data class RequestItem(var id: String,
                       val name: String,
                       val photos: List<String>,
                       val message: String,
                       val time: String,
                       val badge: String?,
                       var selected: Boolean,
                       var selectionMode: Boolean,
                       val conversationType: String,
                       val users: List<Int>,
                       val accepted: Boolean)
