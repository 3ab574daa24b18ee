/*
 * Declares a single refresh hook for the notifications tab to implement.
 */
package app.notifications.tab

interface NotificationsCallback {
    fun onRefresh()
}
