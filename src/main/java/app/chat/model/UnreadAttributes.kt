package app.chat.model

/**
 * Both fields have defaults, so the class can be built with no arguments.
 */
data class UnreadAttributes(
   @t.q.e.q.b("unread_messages")
   val unread: Int = 0,
   @t.q.e.q.b("channel_name")
   val channelName: String = "",
)
