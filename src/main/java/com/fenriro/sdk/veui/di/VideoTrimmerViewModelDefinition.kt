/*
 * Builds the VideoTrimmerViewModel for Koin from twenty-five arguments: the Android context and
 * twenty-four scope lookups. The first four arguments are positional and the rest are named. Most
 * lookups infer their type from the matching constructor parameter, while five select named
 * bindings.
 */
package com.fenriro.sdk.veui.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import com.fenriro.sdk.veui.ui.trimmer.VideoTrimmerViewModel
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

object VideoTrimmerViewModelDefinition : Function2<Scope, ParametersHolder, VideoTrimmerViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): VideoTrimmerViewModel {
        // The mediaDataProvider lookup passes parametersOf(false), so that definition receives
        // false as its first parameter. draftsModeEnabled reads the videoEditorSingleVideoMode
        // binding, and only their qualifiers tell the two duration extractors apart.
        return VideoTrimmerViewModel(
            scope.androidContext(),
            scope.get(),
            scope.get(),
            scope.get(named("timelineDurationFormatter")),
            videoDecoderFactory = scope.get(),
            editorSessionHelper = scope.get(),
            draftManager = scope.get(),
            mediaSizeResolver = scope.get(),
            mediaResolutionProvider = scope.get(),
            mediaContentProvider = scope.get(named("mediaDataProvider")) { parametersOf(false) },
            audioPlayer = scope.get(),
            aspectsProvider = scope.get(),
            hardwareClassProvider = scope.get(),
            vibrationManager = scope.get(),
            sessionProvider = scope.get(),
            videoPlayerProvider = scope.get(),
            audioDurationExtractor = scope.get(named("audioDurationExtractor")),
            videoDurationExtractor = scope.get(named("videoDurationExtractor")),
            draftsModeEnabled = scope.get(named("videoEditorSingleVideoMode")),
            thumbAspectProvider = scope.get(),
            thumbCollectorsCache = scope.get(),
            trimmerActionsProvider = scope.get(),
            editorEffects = scope.get(),
            effectsRepository = scope.get(),
            pipVolumeParamsProvider = scope.get()
        )
    }
}
