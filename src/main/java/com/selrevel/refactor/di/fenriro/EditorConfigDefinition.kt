package com.selrevel.refactor.di.fenriro

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.editor.model.EditorConfig

/**
 * The values are given by name; the parameters not named here (mask effects, stickers on video,
 * gallery on trimmer and cover, giphy rating, blur) keep EditorConfig's defaults.
 */
object EditorConfigDefinition : Function2<Scope, ParametersHolder?, Any?> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder?
    ): EditorConfig = EditorConfig(
        minTotalVideoDurationMs = 1500L, maxTotalVideoDurationMs = 1200000L, maxMediaSources = 50,
        trimmerMinSourceVideoDurationMs = 300L, trimmerActionVibrationDurationMs = 3L,
        trimmerTimelineOneScreenDurationMs = 10000L, slideShowSourceVideoDurationMs = 3000L,
        slideShowFromGalleryAnimationEnabled = true, slideShowFromPhotoAnimationEnabled = true,
        editorSupportsTimeEffects = true, editorSupportsVisualEffects = true, editorSupportsMusicMixer = true,
        editorFenriroColorEffectsAssetsPath = "luts", gallerySupportsVideo = true, gallerySupportsImage = true,
        jallaLioMaxSymbols = -1, supportsInteractionQuestion = false, supportsInteractionQuiz = false,
        supportsInteractionInterest = false, supportsInteractionPoll = false, stickersApiKey = "YOUR_API_KEY",
        supportsJallaLio = true, showEditorConfig = false, supportsTrimRecordedVideo = true,
        supportsTransitions = true
    )
}
