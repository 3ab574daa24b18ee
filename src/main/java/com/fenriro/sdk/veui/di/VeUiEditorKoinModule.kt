package com.fenriro.sdk.veui.di

import app.camera.ui.FenriroFeatureProvider
import app.editor.drafts.ColorIndexProvider
import app.editor.drafts.EditorEffects
import com.fenriro.sdk.ve.flow.di.EditorAREffectHandlerDefinition
import com.fenriro.sdk.veui.data.EditorAREffectHandler
import app.editor.drafts.EditorStateHolder
import app.media.util.ListProvider
import app.editor.export.autocut.AutoCutRepository
import app.editor.model.EditorSessionHelper
import app.editor.model.StickerDataSource
import app.editor.network.StickersConfig
import app.media.effects.ImageLoader
import app.editor.drafts.AudioMixer
import app.editor.drafts.DraftNameProvider
import app.media.util.DurationFormatter
import app.media.util.FeatureToggle
import app.media.util.TrackValidator
import app.ui.ext.PopupWindowFactory
import com.fenriro.sdk.veui.ui.drafts.DraftsViewModel
import com.fenriro.sdk.veui.data.stickers.GiphyApiService
import com.fenriro.sdk.veui.ui.editor.EditorViewModel
import com.fenriro.sdk.veui.ui.autocut.AutoCutViewModel
import com.fenriro.sdk.veui.ui.sticker.EditorStickersViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import app.editor.observers.TrimmerActionsProvider
import com.fenriro.sdk.veui.ui.trimmer.VideoTrimmerViewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The video editor's Koin definitions (the editor's view model, its effects state and session
 * helper and what they take; the drafts screen's view model, options popup and formatters), registered with the SDK's Koin (VideoEditorKoin).
 */
object VeUiEditorKoinModule {

    private const val TASK_DELAY_MS = 500L

    val module = module {
        viewModel<EditorViewModel>(definition = EditorViewModelDefinition)
        // the auto-cut screen (AutoCutFragment, from the gallery's auto-cut picks) and its dialogs share it
        viewModel<AutoCutViewModel> { AutoCutViewModelDefinition(this, it) }
        single<AutoCutRepository>(definition = FenriroAutoCutMusicHelperDefinition)
        single<EditorStateHolder>(definition = EditorStateHolderDefinition)
        single<EditorSessionHelper>(definition = EditorSessionHelperDefinition)
        factory<ImageLoader>(definition = GlideImageLoaderFactory)
        single<FeatureToggle>(definition = AlwaysEnabledDefinition)
        single<AudioMixer>(definition = TempoAudioProcessorDefinition)
        viewModel<DraftsViewModel> { DraftsViewModelDefinition(this, it) }
        single<PopupWindowFactory>(named("draftOptionsDialog"), definition = DraftOptionsDialogDefinition)
        single<PopupWindowFactory>(named("editorBackDialog"), definition = EditorBackDialogDefinition)
        single<DurationFormatter>(named("galleryDurationFormatter"), definition = GalleryDurationFormatterDefinition)
        single<DurationFormatter>(named("draftDurationFormatter"), definition = DraftDurationFormatterDefinition)
        single<DraftNameProvider>(definition = DraftNameFormatterDefinition)
        // The stickers sheet (EditorStickersDialog, opened from the editor): its view model, the
        // Giphy loader and client, and the search's wait before it asks.
        single<StickersConfig>(definition = StickersConfigDefinition)
        single<GiphyApiService>(definition = GiphyApiServiceDefinition)
        single(named("giphyRating"), definition = GiphyRatingDefinition)
        single<StickerDataSource>(definition = GiphyStickerLoaderDefinition)
        single(named("taskDelayMs")) { TASK_DELAY_MS }
        viewModel<EditorStickersViewModel>(definition = EditorStickersViewModelDefinition)
        // The track check of the audio browser and the music library (a picked file's format and length).
        single<TrackValidator>(definition = TrackDataValidatorDefinition)
        // The effects tools' lists: the licensed effects among the SDK's effect names, in the flow's order.
        single<ListProvider>(named("fxEffectsProvider")) { FenriroFeatureProvider() }
        single<EditorEffects>(definition = EditorEffectsDefinition)
        // The masks tool's store of masks, each marked in its own colour.
        factory<EditorAREffectHandler> { EditorAREffectHandlerDefinition(this, it) }
        single<ColorIndexProvider>(definition = StringColorGeneratorDefinition)
        // the flow's trimmer (VideoTrimmerFragment): its view model and its actions
        viewModel<VideoTrimmerViewModel> { VideoTrimmerViewModelDefinition(this, it) }
        single<TrimmerActionsProvider> { DefaultTrimmerActionsProviderDefinition(this, it) }
    }
}
