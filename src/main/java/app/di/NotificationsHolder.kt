/*
 * Exposes a NotificationsRepository as the public property notifications.
 */
package app.di

import app.repo.selrevel.notifications.NotificationsRepository

class NotificationsHolder(val notifications: NotificationsRepository)
