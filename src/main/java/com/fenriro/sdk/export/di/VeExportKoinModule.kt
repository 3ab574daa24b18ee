/*
 * Gathers the export definitions into one Koin module and binds each factory lambda to an
 * interface type. The two Long values and the Uri are kept apart by string qualifiers, so each
 * lookup must name the matching qualifier.
 */
package com.fenriro.sdk.export.di

import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.export.ExportCompletionCallback
import app.export.ExportController
import app.export.ExportErrorMapper
import app.export.ExportParamsFactory
import app.export.ExportStarter
import app.export.ExportedVideoHandler
import app.export.NotificationChannelSetup
import app.export.encoder.ExportService
import app.export.encoder.ExportTask

object VeExportKoinModule {

    val module = module {
        // Each instance is registered under the type in angle brackets, so a lookup of the
        // concrete class, such as ForegroundExportFlowManager, does not find it.
        single<ExportController>(definition = ForegroundExportFlowFactory)

        single(named("exportPreviewOffsetMs"), definition = ExportPreviewOffsetFactory)

        single(named("slideShowSourceVideoDurationMs"), definition = SlideShowDurationFactory)

        single(named("exportDir"), definition = ExportDirFactory)

        single<NotificationChannelSetup>(definition = NotificationsFactory)

        single<ExportedVideoHandler>(definition = EmptyDependencyFactory)

        single<ExportTask>(definition = VideoDurationExtractorFactory)

        // A factory definition builds a new instance on every lookup, while a single one is
        // created once and then shared. Declaration order does not matter, because resolution
        // happens at lookup time.
        factory<ExportService>(definition = EditorExportDataProviderFactory)

        factory<ExportParamsFactory>(definition = ExportFileTaskFactory)

        single<ExportCompletionCallback>(definition = DefaultEngineFactory)

        single<ExportErrorMapper>(definition = SecondaryDefaultFactory)

        single<ExportStarter>(definition = SimpleExportBundleProviderFactory)
    }
}
