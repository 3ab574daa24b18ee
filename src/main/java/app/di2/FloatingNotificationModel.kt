package app.di2

/**
 * A single hook asking the implementer to reload; it takes no arguments.
 */
interface FloatingNotificationModel {
    fun refresh()
}
