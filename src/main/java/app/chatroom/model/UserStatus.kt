/*
 * Member statuses, parsed from strings by the String.fromString extension in the companion.
 */
package app.chatroom.model

sealed class UserStatus {
    object Blocked : UserStatus()
    object Enabled : UserStatus()
    object Muted : UserStatus()
    object Undefined : UserStatus()

    companion object {
        /**
         * Matching is exact and case-sensitive, so "Muted" gives Undefined; "undefine" and every
         * unmatched string give Undefined too.
         */
        fun String.fromString(): UserStatus {
            return when (this) {
                "enabled" -> {
                    Enabled
                }
                "undefine" -> {
                    Undefined
                }
                "blocked" -> {
                    Blocked
                }
                "muted" -> {
                    Muted
                }
                else -> Undefined
            }
        }
    }
}
