/*
 * Builds a BlurEffectEditorViewModel for Koin by resolving its sixteen dependencies from the
 * calling scope and passing them to the constructor. The DurationFormatter and PlayerScaleType
 * lookups use name qualifiers, so only the bindings registered under those names are used here.
 * The ParametersHolder is ignored, so the view model depends only on what the scope can supply.
 */
package com.fenriro.sdk.ve.flow.di

import android.content.Context
import app.editor.drafts.AspectRatioModeProvider
import app.editor.drafts.EditorStateHolder
import app.editor.drafts.ThumbCollectorPool
import app.editor.model.EditorSessionHelper
import app.effects.gl.RendererFactory
import app.media.ResolutionCalculator
import app.media.ResolutionProvider
import app.media.effects.AspectRatioProvider
import app.media.effects.PlaybackSeeker
import app.player.config.AlertDisplayer
import app.media.util.DurationFormatter
import app.player.PlayerPool
import app.blur.actions.BlurEffectConfig
import app.timeline.objectconfig.ObjectEditorConfig
import com.fenriro.android.sdk.ve.timeline.blur.BlurEffectEditorViewModel
import com.fenriro.sdk.playback.PlayerScaleType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Constructor arguments are positional and do not follow the lookup order. For example,
 * aspectRatioProvider is resolved after blurEffectConfig but passed before objectEditorConfig, so
 * keep this call in step with the view model's parameter list when editing either. Lookups run in
 * sequence, and the first one with no binding throws before the view model is built.
 */
val BlurEffectEditorViewModelDefinition: Scope.(ParametersHolder) -> Any = {
    val context = get<Context>()
    val playerPool = get<PlayerPool>()
    val rendererFactory = get<RendererFactory>()
    val editorStateHolder = get<EditorStateHolder>()
    val resolutionCalculator = get<ResolutionCalculator>()
    val playbackSeeker = get<PlaybackSeeker>()
    val timelineDurationFormatter = get<DurationFormatter>(named("timelineDurationFormatter"))
    val editorSessionHelper = get<EditorSessionHelper>()
    val resolutionProvider = get<ResolutionProvider>()
    val scaleType = get<PlayerScaleType>(named("editorVideoScaleType"))
    val objectEditorConfig = get<ObjectEditorConfig>()
    val alertDisplayer = get<AlertDisplayer>()
    val blurEffectConfig = get<BlurEffectConfig>()
    val aspectRatioProvider = get<AspectRatioProvider>()
    val aspectRatioModeProvider = get<AspectRatioModeProvider>()
    val thumbCollectorPool = get<ThumbCollectorPool>()
    BlurEffectEditorViewModel(
        context, playerPool, rendererFactory, editorStateHolder, resolutionCalculator, playbackSeeker,
        timelineDurationFormatter, editorSessionHelper, resolutionProvider, scaleType, aspectRatioProvider,
        aspectRatioModeProvider, objectEditorConfig, alertDisplayer, blurEffectConfig, thumbCollectorPool
    )
}
