package app.chat.model

/**
 * The nested attributes default to an UnreadAttributes with zero unread and an empty name.
 */
data class UnreadData(
   @t.q.e.q.b("type")
   val type: String = "",
   @t.q.e.q.b("id")
   val id: String = "",
   @t.q.e.q.b("attributes")
   val attributes: UnreadAttributes = UnreadAttributes()
)
