/*
 * Holds a NotificationsRepository as notifications and adds no methods.
 */
package app.di

import app.repo.selrevel.notifications.NotificationsRepository

class NotificationsProvider(val notifications: NotificationsRepository)
