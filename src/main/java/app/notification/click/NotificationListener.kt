/*
 * Callbacks that a screen implements for notification rows. NotificationItem calls isExclusiveUser
 * while binding, passing 0 when there is no user. The other methods carry row positions and
 * notification ids for tap, menu, count, selection and removal events.
 */
package app.notification.click

import com.selrevel.model.IxneNorInviteNotification

interface NotificationListener {
    fun onUserClicked(position: Int, name: String, userId: Int?)
    fun onLinkOpened(ntId: Int, saId: Int, link: String, title: String)
    fun onVoiceInviteClicked(position: Int, voiceInvitationAttributes: IxneNorInviteNotification)
    fun isExclusiveUser(userId: Int): Boolean
    fun onMenuAction(position: Int, notificationId: Int, menuId: Int)
    fun onCountUpdated(position: Int, key: Int, newCount: Int?)
    fun setItemSelected(position: Int, notificationId: Int, isSelected: Boolean)
    fun onItemDismissed(position: Int, notificationId: Int)
    fun onItemRemoved(position: Int, notificationId: Int)
}
