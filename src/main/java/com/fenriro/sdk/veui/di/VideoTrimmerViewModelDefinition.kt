package com.fenriro.sdk.veui.di

import app.showcase.core.e
import com.fenriro.sdk.veui.ui.trimmer.VideoTrimmerViewModel
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

object VideoTrimmerViewModelDefinition : Function2<Scope, ParametersHolder, VideoTrimmerViewModel> {
    /**
     * Each scope.get() resolves by the expected parameter type, and Koin throws if no matching
     * definition exists, so the view model is never partly built.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): VideoTrimmerViewModel {
        // The first four arguments are positional and must keep the constructor's order; the named
        // ones after them may be reordered freely.
        return VideoTrimmerViewModel(
            e.b(scope),
            scope.get(),
            scope.get(),
            scope.get(e.o("timelineDurationFormatter")),
            decoderFactory = scope.get(),
            editorSessionHelper = scope.get(),
            draftRepository = scope.get(),
            resolutionCalculator = scope.get(),
            resolutionProvider = scope.get(),
            mediaDataProvider = scope.get(e.o("mediaDataProvider")) { e.q(false) },
            playback = scope.get(),
            aspectSettingsSource = scope.get(),
            hardwareClassProvider = scope.get(),
            playbackSeeker = scope.get(),
            aspectsViewModel = scope.get(),
            playerPool = scope.get(),
            audioDurationExtractor = scope.get(e.o("audioDurationExtractor")),
            videoDurationExtractor = scope.get(e.o("videoDurationExtractor")),
            isSingleVideoMode = scope.get(e.o("videoEditorSingleVideoMode")),
            aspectRatioModeProvider = scope.get(),
            thumbCollectorPool = scope.get(),
            trimmerActionsProvider = scope.get(),
            editorEffects = scope.get(),
            editorStateHolder = scope.get(),
            pipVolumeParamsFactory = scope.get()
        )
    }
}
