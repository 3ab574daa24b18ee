/*
 * Builds the ExportNotificationChannelSetup, bound as the single NotificationChannelSetup, from
 * the Context and NotificationManager resolved from Koin.
 */
package com.fenriro.sdk.export.di

import android.app.NotificationManager
import android.content.Context
import org.koin.core.definition.Definition
import app.export.ExportNotificationChannelSetup

val NotificationsFactory: Definition<ExportNotificationChannelSetup> = {
    ExportNotificationChannelSetup(
        get<Context>(),
        get<NotificationManager>()
    )
}
