/*
 * Builds an ObjectEffectEditorViewModel for Koin by resolving twenty-two dependencies from the
 * calling scope, among them CaptionsProcess and CaptionsModule, and passing them to the
 * constructor by position. Only the DurationFormatter and PlayerScaleType lookups use name
 * qualifiers. The ParametersHolder is ignored.
 */
package com.fenriro.sdk.ve.flow.di

import android.content.Context
import app.editor.captions.CaptionsModule
import app.editor.drafts.AspectRatioModeProvider
import app.editor.drafts.EditorStateHolder
import app.editor.drafts.ThumbCollectorPool
import app.effects.ui.EffectListProvider
import app.effects.ui.ListPositionProvider
import app.editor.model.EditorConfig
import app.editor.model.EditorSessionHelper
import app.editor.model.StickerDataSource
import app.effects.gl.RendererFactory
import app.media.ResolutionCalculator
import app.media.ResolutionProvider
import app.media.effects.AspectRatioProvider
import app.media.effects.PlaybackSeeker
import app.player.config.AlertDisplayer
import app.media.util.DurationFormatter
import app.player.PlayerPool
import app.timeline.objectconfig.ActionProvider
import app.timeline.objectconfig.ObjectEditorConfig
import com.fenriro.android.sdk.ve.timeline.`object`.ObjectEffectEditorViewModel
import com.fenriro.sdk.playback.PlayerScaleType
import com.fenriro.sdk.veui.data.captions.CaptionsProcess
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * The ActionProvider resolved here is the app.timeline.objectconfig type, which differs from the
 * one the music editor definition resolves, so the import decides which binding is used. Arguments
 * follow the view model's parameter order rather than the lookup order; editorConfig, for example,
 * is resolved fifth but passed thirteenth. The first twelve arguments are in the same order as in
 * BlurEffectEditorViewModelDefinition. Any lookup with no binding throws before construction.
 */
val ObjectEffectEditorViewModelDefinition: Scope.(ParametersHolder) -> Any = {
    val context = get<Context>()
    val playerPool = get<PlayerPool>()
    val rendererFactory = get<RendererFactory>()
    val editorStateHolder = get<EditorStateHolder>()
    val editorConfig = get<EditorConfig>()
    val editorSessionHelper = get<EditorSessionHelper>()
    val objectEditorConfig = get<ObjectEditorConfig>()
    val stickerDataSource = get<StickerDataSource>()
    val resolutionCalculator = get<ResolutionCalculator>()
    val playbackSeeker = get<PlaybackSeeker>()
    val timelineDurationFormatter = get<DurationFormatter>(named("timelineDurationFormatter"))
    val actionProvider = get<ActionProvider>()
    val alertDisplayer = get<AlertDisplayer>()
    val resolutionProvider = get<ResolutionProvider>()
    val scaleType = get<PlayerScaleType>(named("editorVideoScaleType"))
    val aspectRatioProvider = get<AspectRatioProvider>()
    val aspectRatioModeProvider = get<AspectRatioModeProvider>()
    val thumbCollectorPool = get<ThumbCollectorPool>()
    val listPositionProvider = get<ListPositionProvider>()
    val effectListProvider = get<EffectListProvider>()
    val captionsProcess = get<CaptionsProcess>()
    val captionsModule = get<CaptionsModule>()
    ObjectEffectEditorViewModel(
        context, playerPool, rendererFactory, editorStateHolder, resolutionCalculator, playbackSeeker,
        timelineDurationFormatter, editorSessionHelper, resolutionProvider, scaleType, aspectRatioProvider,
        aspectRatioModeProvider, editorConfig, actionProvider, objectEditorConfig, stickerDataSource,
        alertDisplayer, thumbCollectorPool, listPositionProvider, effectListProvider, captionsProcess,
        captionsModule
    )
}
