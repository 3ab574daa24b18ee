/*
 * Koin definition lambda that builds a VideoSourceLoader by resolving ten dependencies from the
 * scope into locals and then passing them positionally to the constructor.
 */
package com.fenriro.sdk.ve.flow.di

import android.content.Context
import com.fenriro.sdk.core.SdkConfig
import com.fenriro.sdk.core.SdkParams
import com.fenriro.sdk.core.media.MediaFileNameHelper
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.AnalyticsInitializer
import unnamed.AudioFormatProvider
import unnamed.AudioSettings
import unnamed.DurationExtractor
import unnamed.FileStorage
import unnamed.FontRepository
import org.koin.core.parameter.ParametersHolder
import unnamed.StringQualifier
import unnamed.VideoSourceLoader
import unnamed.androidContext

internal object VeFlowKoinDefinition48 : Lambda<VideoSourceLoader>(2), Function2<Scope, ParametersHolder, VideoSourceLoader> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): VideoSourceLoader {
        // Dependencies are resolved in this order, independent of the constructor's parameter order
        val audioSettings = scope.get<AudioSettings>()
        val analytics = scope.get<AnalyticsInitializer>()
        val fileNameHelper = scope.get<MediaFileNameHelper>()
        val fileStorage = scope.get<FileStorage>()
        val sdkConfig = scope.get<SdkConfig>()
        val context: Context = scope.androidContext()
        val sdkParams = scope.get<SdkParams>()
        val audioFormatProvider = scope.get<AudioFormatProvider>()
        // This lookup uses the "videoDurationExtractor" qualifier, distinct from the audio
        // qualifier used for MusicTrackRepository, so the two extractors stay separate bindings.
        val durationExtractor = scope.get<DurationExtractor>(StringQualifier("videoDurationExtractor"))
        val fontRepository = scope.get<FontRepository>()
        // Arguments follow the constructor order, not the lookup order, so analytics comes first
        // and context eighth; swapping same-typed positions would still compile.
        return VideoSourceLoader(
            analytics, fileNameHelper, audioSettings, fileStorage,
            sdkConfig, sdkParams, audioFormatProvider, context,
            durationExtractor, fontRepository
        )
    }
}
