/*
 * Assembles a MusicEditorViewModel by resolving 28 dependencies from the Koin scope into locals,
 * then passing them positionally to its constructor. The fetch order and the argument order
 * differ, so the locals exist to keep each value tied to its name. Named qualifiers pick specific
 * bindings where a plain type lookup is not enough: DraftsContentProvider, PlayerScaleType, Bundle
 * and two DurationFormatters are fetched this way. Koin's Scope.get throws when no matching
 * definition exists, so one absent binding aborts the whole construction and no partial view model
 * is built.
 */
package com.fenriro.sdk.ve.flow.di

import android.content.Context
import android.os.Bundle
import com.fenriro.sdk.core.ErrorLogger
import com.fenriro.sdk.core.SdkConfig
import com.fenriro.sdk.core.ui.alert.AlertPresenter
import com.fenriro.sdk.playback.PlayerScaleType
import com.fenriro.sdk.veui.ui.music.MusicEditorDependencies
import com.fenriro.sdk.veui.ui.music.MusicEditorViewModel
import org.koin.core.scope.Scope
import unnamed.AnalyticsInitializer
import unnamed.Analytics
import unnamed.AudioSettings
import unnamed.BlurEffectEditor
import unnamed.ColorPalette
import unnamed.DraftsContentProvider
import unnamed.DurationFormatter
import unnamed.EditorFeatures
import unnamed.EditorHistory
import unnamed.EffectsRepository
import unnamed.FileStorage
import unnamed.FontRepository
import unnamed.ImageSource
import unnamed.MediaExporter
import unnamed.MusicEditorFeatureFlags
import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder
import unnamed.PlayerController
import unnamed.ResourceProvider
import unnamed.Timeline
import unnamed.TrackController
import unnamed.VoiceoverRepository

internal object VeFlowKoinModuleDefinition29 : Function2<Scope, ParametersHolder, MusicEditorViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): MusicEditorViewModel {
        // All resolution happens eagerly and in listing order, so when a binding is missing, the
        // first failing get stops the method and the later lookups never run.
        val context: Context = scope.get(Context::class, null, null)
        val timeline: Timeline = scope.get(Timeline::class, null, null)
        val voiceoverRepository: VoiceoverRepository = scope.get(VoiceoverRepository::class, null, null)
        val effectsRepository: EffectsRepository = scope.get(EffectsRepository::class, null, null)
        // Only the DraftsContentProvider registered under musicTrackProvider is requested here,
        // not any unnamed provider of that type.
        val musicTrackProvider: DraftsContentProvider = scope.get(DraftsContentProvider::class, named("musicTrackProvider"), null)
        val mediaExporter: MediaExporter = scope.get(MediaExporter::class, null, null)
        val musicEditorDependencies: MusicEditorDependencies = scope.get(MusicEditorDependencies::class, null, null)
        val colorPalette: ColorPalette = scope.get(ColorPalette::class, null, null)
        val editorHistory: EditorHistory = scope.get(EditorHistory::class, null, null)
        val sdkConfig: SdkConfig = scope.get(SdkConfig::class, null, null)
        val trackController: TrackController = scope.get(TrackController::class, null, null)
        val audioSettings: AudioSettings = scope.get(AudioSettings::class, null, null)
        // Two DurationFormatter values come from the same scope, so only the names
        // timelineDurationFormatter and musicTrimmerDurationFormatter keep the timeline and the
        // trimmer formatters apart.
        val timelineDurationFormatter: DurationFormatter = scope.get(DurationFormatter::class, named("timelineDurationFormatter"), null)
        val musicTrimmerDurationFormatter: DurationFormatter = scope.get(DurationFormatter::class, named("musicTrimmerDurationFormatter"), null)
        val blurEffectEditor: BlurEffectEditor = scope.get(BlurEffectEditor::class, null, null)
        val imageSource: ImageSource = scope.get(ImageSource::class, null, null)
        val analyticsInitializer: AnalyticsInitializer = scope.get(AnalyticsInitializer::class, null, null)
        val editorFeatures: EditorFeatures = scope.get(EditorFeatures::class, null, null)
        val musicEditorFeatureFlags: MusicEditorFeatureFlags = scope.get(MusicEditorFeatureFlags::class, null, null)
        val alertPresenter: AlertPresenter = scope.get(AlertPresenter::class, null, null)
        val errorLogger: ErrorLogger = scope.get(ErrorLogger::class, null, null)
        // The scale type is the one bound as editorVideoScaleType; the object-effect and blur view
        // models request the same name, so all three share this value.
        val scaleType: PlayerScaleType = scope.get(PlayerScaleType::class, named("editorVideoScaleType"), null)
        val fontRepository: FontRepository = scope.get(FontRepository::class, null, null)
        val fileStorage: FileStorage = scope.get(FileStorage::class, null, null)
        val playerController: PlayerController = scope.get(PlayerController::class, null, null)
        val resourceProvider: ResourceProvider = scope.get(ResourceProvider::class, null, null)
        val analytics: Analytics = scope.get(Analytics::class, null, null)
        // The extra Bundle is requested only under the garneRexExtraBundle name, so any other
        // Bundle in the scope is not used here.
        val extraBundle: Bundle = scope.get(Bundle::class, named("garneRexExtraBundle"), null)
        // Arguments are positional, and the two DurationFormatters share a type:
        // timelineDurationFormatter is the 8th argument and musicTrimmerDurationFormatter the
        // 15th, and swapping them would still compile but hand each role the other formatter.
        // Unlike the other two editor view models, errorLogger comes 6th here, ahead of
        // trackController.
        return MusicEditorViewModel(context, timeline, voiceoverRepository, effectsRepository, sdkConfig, errorLogger, trackController, timelineDurationFormatter, audioSettings, scaleType, fontRepository, playerController, mediaExporter, musicEditorDependencies, musicTrimmerDurationFormatter, blurEffectEditor, imageSource, musicTrackProvider, colorPalette, editorHistory, analyticsInitializer, editorFeatures, musicEditorFeatureFlags, alertPresenter, fileStorage, resourceProvider, analytics, extraBundle);
    }
}
