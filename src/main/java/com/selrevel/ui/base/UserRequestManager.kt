package com.selrevel.ui.base

/**
 * Counts the requests that came in for the user;
 * the landing screen shows the count on its profile tab.
 */
class UserRequestManager {
    var countNotificationBadge = 0

    val isThereANotificationBadge: Boolean
        get() = countNotificationBadge > 0

    /** One more request came in. */
    fun setNotificationBadge() {
        countNotificationBadge++
    }
}
