/*
 * Assembles a BlurEffectEditorViewModel from 16 scope dependencies resolved by type, except the
 * named timeline DurationFormatter and editorVideoScaleType PlayerScaleType. The locals are then
 * passed positionally, and the first twelve mirror the object-effect editor's constructor. An
 * ObjectEffectEditor is among the inputs, so that binding must be resolvable in the same scope for
 * this definition to succeed.
 */
package com.fenriro.sdk.ve.flow.di

import android.content.Context
import com.fenriro.sdk.core.ErrorLogger
import com.fenriro.sdk.core.SdkConfig
import com.fenriro.sdk.core.ui.alert.AlertPresenter
import com.fenriro.sdk.playback.PlayerScaleType
import com.fenriro.sdk.veui.ui.blur.BlurEffectEditorViewModel
import org.koin.core.scope.Scope
import unnamed.AudioSettings
import unnamed.DurationFormatter
import unnamed.EffectsRepository
import unnamed.FontRepository
import org.koin.core.qualifier.named
import unnamed.ObjectEffectEditor
import org.koin.core.parameter.ParametersHolder
import unnamed.PlayerController
import unnamed.ResourceProvider
import unnamed.Timeline
import unnamed.TrackController
import unnamed.VideoTrimmer
import unnamed.VoiceoverRepository

internal object VeFlowKoinModuleDefinition31 : Function2<Scope, ParametersHolder, BlurEffectEditorViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): BlurEffectEditorViewModel {
        val context: Context = scope.get(Context::class, null, null)
        val timeline: Timeline = scope.get(Timeline::class, null, null)
        val voiceoverRepository: VoiceoverRepository = scope.get(VoiceoverRepository::class, null, null)
        val effectsRepository: EffectsRepository = scope.get(EffectsRepository::class, null, null)
        val sdkConfig: SdkConfig = scope.get(SdkConfig::class, null, null)
        val trackController: TrackController = scope.get(TrackController::class, null, null)
        // Only the timeline formatter is fetched here; unlike the music editor, this definition
        // asks for no trimmer formatter.
        val timelineDurationFormatter: DurationFormatter = scope.get(DurationFormatter::class, named("timelineDurationFormatter"), null)
        val audioSettings: AudioSettings = scope.get(AudioSettings::class, null, null)
        val errorLogger: ErrorLogger = scope.get(ErrorLogger::class, null, null)
        val scaleType: PlayerScaleType = scope.get(PlayerScaleType::class, named("editorVideoScaleType"), null)
        val videoTrimmer: VideoTrimmer = scope.get(VideoTrimmer::class, null, null)
        val alertPresenter: AlertPresenter = scope.get(AlertPresenter::class, null, null)
        // Resolving ObjectEffectEditor makes this view model depend on that binding, so if
        // ObjectEffectEditor is missing from the scope, this get throws and the blur editor is not
        // created.
        val objectEffectEditor: ObjectEffectEditor = scope.get(ObjectEffectEditor::class, null, null)
        val fontRepository: FontRepository = scope.get(FontRepository::class, null, null)
        val playerController: PlayerController = scope.get(PlayerController::class, null, null)
        val resourceProvider: ResourceProvider = scope.get(ResourceProvider::class, null, null)
        // The four trailing arguments, videoTrimmer, alertPresenter, objectEffectEditor and
        // resourceProvider, follow the shared twelve-argument prefix in exactly this order.
        return BlurEffectEditorViewModel(context, timeline, voiceoverRepository, effectsRepository, sdkConfig, trackController, timelineDurationFormatter, audioSettings, errorLogger, scaleType, fontRepository, playerController, videoTrimmer, alertPresenter, objectEffectEditor, resourceProvider);
    }
}
