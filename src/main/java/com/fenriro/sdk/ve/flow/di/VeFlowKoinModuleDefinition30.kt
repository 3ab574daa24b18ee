/*
 * Assembles an ObjectEffectEditorViewModel from 25 dependencies resolved out of the Koin scope and
 * then passed positionally to its constructor. Only the timeline DurationFormatter and the
 * editorVideoScaleType PlayerScaleType need named qualifiers, and every other lookup is by type
 * alone. Its first twelve constructor arguments match, in the same order, the first twelve given
 * to the blur editor view model, which makes the two constructors easy to compare. If any binding
 * is missing, Koin's get throws before the constructor runs.
 */
package com.fenriro.sdk.ve.flow.di

import android.content.Context
import com.fenriro.sdk.core.ErrorLogger
import com.fenriro.sdk.core.SdkConfig
import com.fenriro.sdk.core.render.text.TextRenderer
import com.fenriro.sdk.core.ui.alert.AlertPresenter
import com.fenriro.sdk.playback.PlayerScaleType
import com.fenriro.sdk.veui.data.captions.CaptionsDataSource
import com.fenriro.sdk.veui.ui.ObjectEffectEditorViewModel
import org.koin.core.scope.Scope
import unnamed.AudioSettings
import unnamed.BundleHolder
import unnamed.CaptionsEditor
import unnamed.DurationFormatter
import unnamed.EditorDependencies
import unnamed.EditorViewModelFactory
import unnamed.FontRepository
import org.koin.core.qualifier.named
import unnamed.OverlayRepository
import org.koin.core.parameter.ParametersHolder
import unnamed.PlayerController
import unnamed.ResourceProvider
import unnamed.SoundEffects
import unnamed.TextProcessor
import unnamed.Timeline
import unnamed.TrackController
import unnamed.TrackRepository
import unnamed.VideoTrimmer
import unnamed.VoiceoverRepository
import unnamed.EffectsRepository

internal object VeFlowKoinModuleDefinition30 : Function2<Scope, ParametersHolder, ObjectEffectEditorViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ObjectEffectEditorViewModel {
        // Lookups run one after another in this order, so a missing binding stops construction at
        // the first failing get.
        val context: Context = scope.get(Context::class, null, null)
        val timeline: Timeline = scope.get(Timeline::class, null, null)
        val voiceoverRepository: VoiceoverRepository = scope.get(VoiceoverRepository::class, null, null)
        val effectsRepository: EffectsRepository = scope.get(EffectsRepository::class, null, null)
        val editorDependencies: EditorDependencies = scope.get(EditorDependencies::class, null, null)
        val audioSettings: AudioSettings = scope.get(AudioSettings::class, null, null)
        val videoTrimmer: VideoTrimmer = scope.get(VideoTrimmer::class, null, null)
        val trackRepository: TrackRepository = scope.get(TrackRepository::class, null, null)
        val sdkConfig: SdkConfig = scope.get(SdkConfig::class, null, null)
        val trackController: TrackController = scope.get(TrackController::class, null, null)
        // The DurationFormatter is requested under timelineDurationFormatter, the same named
        // binding the music and blur editors use for their timelines.
        val timelineDurationFormatter: DurationFormatter = scope.get(DurationFormatter::class, named("timelineDurationFormatter"), null)
        val editorViewModelFactory: EditorViewModelFactory = scope.get(EditorViewModelFactory::class, null, null)
        val alertPresenter: AlertPresenter = scope.get(AlertPresenter::class, null, null)
        val errorLogger: ErrorLogger = scope.get(ErrorLogger::class, null, null)
        // The editorVideoScaleType name selects which PlayerScaleType binding this editor's player
        // uses, shared with the music and blur editors.
        val scaleType: PlayerScaleType = scope.get(PlayerScaleType::class, named("editorVideoScaleType"), null)
        val fontRepository: FontRepository = scope.get(FontRepository::class, null, null)
        val playerController: PlayerController = scope.get(PlayerController::class, null, null)
        val resourceProvider: ResourceProvider = scope.get(ResourceProvider::class, null, null)
        val overlayRepository: OverlayRepository = scope.get(OverlayRepository::class, null, null)
        val soundEffects: SoundEffects = scope.get(SoundEffects::class, null, null)
        val captionsDataSource: CaptionsDataSource = scope.get(CaptionsDataSource::class, null, null)
        val captionsEditor: CaptionsEditor = scope.get(CaptionsEditor::class, null, null)
        val textProcessor: TextProcessor = scope.get(TextProcessor::class, null, null)
        val textRenderer: TextRenderer = scope.get(TextRenderer::class, null, null)
        val bundleHolder: BundleHolder = scope.get(BundleHolder::class, null, null)
        // The order of arguments is fixed by the constructor rather than by the fetch order above.
        // For example, editorDependencies is fetched fifth but passed thirteenth. Because each
        // value sits in a named local, reordering the gets does not change what the constructor
        // receives.
        return ObjectEffectEditorViewModel(context, timeline, voiceoverRepository, effectsRepository, sdkConfig, trackController, timelineDurationFormatter, audioSettings, errorLogger, scaleType, fontRepository, playerController, editorDependencies, editorViewModelFactory, videoTrimmer, trackRepository, alertPresenter, resourceProvider, overlayRepository, soundEffects, captionsDataSource, captionsEditor, textProcessor, textRenderer, bundleHolder);
    }
}
