/*
 * Builds a MusicEditorViewModel for Koin by resolving all twenty-seven of its dependencies from
 * the calling scope and passing them to the constructor by position. Four lookups use name
 * qualifiers: the UiRequestHandler for TrackData and Fragment, two separate DurationFormatter
 * bindings, and the PlayerScaleType. The ParametersHolder is ignored, so every dependency must be
 * resolvable from the scope alone.
 */
package com.fenriro.sdk.ve.flow.di

import android.content.Context
import app.editor.drafts.AspectRatioModeProvider
import app.editor.drafts.EditorStateHolder
import app.editor.drafts.PipVolumeParamsFactory
import app.editor.drafts.ThumbCollectorPool
import app.editor.model.EditorSessionHelper
import app.editor.model.PlaybackSource
import app.effects.gl.RendererFactory
import app.editor.state.AudioFilterRunner
import app.media.ResolutionCalculator
import app.media.ResolutionProvider
import app.media.effects.AspectRatioProvider
import app.media.effects.PlaybackSeeker
import app.media.effects.SoundDataSource
import app.ui.ext.UiRequestHandler
import app.player.config.AlertDisplayer
import app.media.util.DraftRepository
import app.media.util.DurationFormatter
import app.media.util.TrackSource2
import app.media.util.TrackValidator
import app.player.PlayerPool
import app.music.editor.MusicPlayer
import app.music.editor.effect.ActionProvider
import androidx.fragment.app.Fragment
import com.fenriro.sdk.core.data.TrackData
import app.music.editor.effect.MusicEditorConfig
import app.music.editor.effect.MusicEffectList
import com.fenriro.android.sdk.ve.timeline.music.MusicEditorViewModel
import com.fenriro.sdk.playback.PlayerScaleType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Both formatters have the type DurationFormatter, so swapping timelineDurationFormatter (the 8th
 * argument) with musicTrimmerDurationFormatter (the 15th) would still compile, and only the names
 * tell them apart. The constructor order differs from the lookup order; resolutionProvider, for
 * example, is passed sixth but resolved near the end, so edit the call against the view model's
 * parameter list. The ActionProvider here comes from app.music.editor.effect, not the object
 * config one. The first lookup with no binding throws.
 */
val MusicEditorViewModelDefinition: Scope.(ParametersHolder) -> Any = {
    val context = get<Context>()
    val playerPool = get<PlayerPool>()
    val rendererFactory = get<RendererFactory>()
    val editorStateHolder = get<EditorStateHolder>()
    val uiRequestHandler = get<UiRequestHandler<TrackData, Fragment>>(named("musicTrackProvider"))
    val musicEditorConfig = get<MusicEditorConfig>()
    val musicPlayer = get<MusicPlayer>()
    val soundDataSource = get<SoundDataSource>()
    val playbackSource = get<PlaybackSource>()
    val resolutionCalculator = get<ResolutionCalculator>()
    val playbackSeeker = get<PlaybackSeeker>()
    val editorSessionHelper = get<EditorSessionHelper>()
    val timelineDurationFormatter = get<DurationFormatter>(named("timelineDurationFormatter"))
    val musicTrimmerDurationFormatter = get<DurationFormatter>(named("musicTrimmerDurationFormatter"))
    val actionProvider = get<ActionProvider>()
    val trackValidator = get<TrackValidator>()
    val draftRepository = get<DraftRepository>()
    val audioFilterRunner = get<AudioFilterRunner>()
    val musicEffectList = get<MusicEffectList>()
    val alertDisplayer = get<AlertDisplayer>()
    val resolutionProvider = get<ResolutionProvider>()
    val scaleType = get<PlayerScaleType>(named("editorVideoScaleType"))
    val aspectRatioProvider = get<AspectRatioProvider>()
    val trackSource = get<TrackSource2>()
    val aspectRatioModeProvider = get<AspectRatioModeProvider>()
    val thumbCollectorPool = get<ThumbCollectorPool>()
    val pipVolumeParamsFactory = get<PipVolumeParamsFactory>()
    MusicEditorViewModel(
        context, playerPool, rendererFactory, editorStateHolder, resolutionCalculator, resolutionProvider,
        playbackSeeker, timelineDurationFormatter, editorSessionHelper, scaleType, aspectRatioProvider,
        aspectRatioModeProvider, musicEditorConfig, musicPlayer, musicTrimmerDurationFormatter, actionProvider,
        trackValidator, uiRequestHandler, soundDataSource, playbackSource, draftRepository, audioFilterRunner,
        musicEffectList, alertDisplayer, trackSource, thumbCollectorPool, pipVolumeParamsFactory
    )
}
