/*
 * Koin definition that builds the session exporter, picking the file or zip implementation from
 * the SessionExportManagerType in the scope, which VeFlowKoinModule75 sets to ZIP. Both branches
 * pass the same dependencies, including the validator named videoDataValidator. Three session
 * sources are resolved once and shared by whichever exporter is built. Before the masks from
 * MasksHolder are handed over, the set named prioritizedMasks is written into them.
 */
package com.fenriro.sdk.ve.flow.di

import com.fenriro.sdk.core.CoreSettings
import com.fenriro.sdk.core.SdkConfig
import com.fenriro.sdk.ve.flow.session.serializer.SessionExportManagerType
import com.fenriro.sdk.veui.session.SessionManager
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import unnamed.AudioSettings
import unnamed.CaptionsRepository
import unnamed.DraftsManager
import unnamed.FileSessionExporter
import unnamed.FontRepository
import unnamed.ImageSource
import unnamed.AnalyticsInitializer
import unnamed.MasksHolder
import unnamed.SessionCleaner
import unnamed.SessionRecorder
import unnamed.SessionSource
import unnamed.TrimmerRepository
import unnamed.ZipSessionExporter
import unnamed.ImageDataValidator

internal class VeFlowKoinModule82 : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    /**
     * scope.run lets every get and androidContext below resolve against this scope without a
     * receiver prefix.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = scope.run {
        // The list is built before the when so both exporters receive the same one, in the order
        // recorder, trimmer, session manager.
        val additionalSessionSources: List<SessionSource> = listOf(
            get<SessionRecorder>(),
            get<TrimmerRepository>(),
            get<SessionManager>()
        )

        // when is an expression over the enum with both values covered, so it needs no else and
        // its result becomes the returned exporter.
        when (get<SessionExportManagerType>()) {
            SessionExportManagerType.FILE -> FileSessionExporter(
                context = androidContext(),
                analytics = get<AnalyticsInitializer>(),
                draftsManager = get<DraftsManager>(),
                audioSettings = get<AudioSettings>(),
                additionalSessionSources = additionalSessionSources,
                captionsRepository = get<CaptionsRepository>(),
                sdkConfig = get<SdkConfig>(),
                coreSettings = get<CoreSettings>(),
                fontRepository = get<FontRepository>(),
                sessionCleaner = get<SessionCleaner>(),
                imageSource = get<ImageSource>(),
                imageDataValidator = get<ImageDataValidator>(named("videoDataValidator")),
                prioritizedMasks = get<MasksHolder>().masks.also {
                    // also assigns the named set onto the masks object taken from MasksHolder
                    // before that object is passed on, so anything else holding the same object
                    // sees the new set too.
                    it.prioritizedMasks = get<Set<String>>(named("prioritizedMasks"))
                }
            )

            // Takes the same arguments as the FILE branch; a change to the dependencies of one
            // branch has to be repeated here to keep both exporters configured alike.
            SessionExportManagerType.ZIP -> ZipSessionExporter(
                context = androidContext(),
                analytics = get<AnalyticsInitializer>(),
                draftsManager = get<DraftsManager>(),
                audioSettings = get<AudioSettings>(),
                additionalSessionSources = additionalSessionSources,
                captionsRepository = get<CaptionsRepository>(),
                sdkConfig = get<SdkConfig>(),
                coreSettings = get<CoreSettings>(),
                fontRepository = get<FontRepository>(),
                sessionCleaner = get<SessionCleaner>(),
                imageSource = get<ImageSource>(),
                imageDataValidator = get<ImageDataValidator>(named("videoDataValidator")),
                prioritizedMasks = get<MasksHolder>().masks.also {
                    it.prioritizedMasks = get<Set<String>>(named("prioritizedMasks"))
                }
            )
        }
    }
}
