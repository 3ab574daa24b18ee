/*
 * Registers the editor UI's dependency graph into a Koin module supplied by the caller. The object
 * is a function from Module to Unit, so invoking it with a module adds each definition below to
 * that module. A `single` yields one shared instance per container, while a `factory` builds a new
 * instance on each lookup. Constructor arguments written as get() are resolved lazily by type,
 * only when the owning instance is first requested. Values that share a type, such as the two Long
 * durations, the two formatters and the two dialogs, are told apart by named qualifiers, and
 * callers must repeat those names exactly to resolve them.
 */
package com.fenriro.sdk.veui.di

import app.editor.drafts.AspectRatioModeProvider
import app.editor.drafts.AudioMixer
import app.editor.drafts.ColorIndexProvider
import app.editor.drafts.DraftNameProvider
import app.editor.drafts.EditorEffects
import app.editor.drafts.EditorStateHolder
import app.editor.drafts.PipVolumeParamsFactory
import app.editor.drafts.ThumbCollectorPool
import app.editor.export2.AspectsViewModel
import app.editor.export2.SessionViewModel
import app.editor.model.EditorConfig
import app.editor.model.EditorSessionHelper
import app.editor.model.EditorSessionHolder
import app.editor.model.InterestProvider
import app.editor.model.PlaybackSource
import app.editor.model.StickerDataSource
import app.editor.captions.CaptionsSource
import app.editor.network.StickersConfig
import app.effects.ui.EffectListProvider
import app.effects.ui.InteractionParamsProvider
import app.effects.ui.ListPositionProvider
import app.cover.ui.CoverImageViewModel
import app.editor.interactions.InterestsViewModel2
import app.editor.loading.sheet.LoadingScreenController
import app.editor.observers.TrimmerActionsProvider
import app.export.share.ExportResultListener
import app.media.effects.ImageLoader
import app.media.effects.PlaybackSeeker
import app.media.effects.ThumbnailDecoder
import app.media.io.item.MediaItemProvider
import app.ui.ext.PopupWindowFactory
import app.ui.ext.UiRequestHandler
import app.player.config.AlertDisplayer
import app.ui.widget.blur.BlurProcessor
import app.media.util.DurationFormatter
import app.media.util.FeatureToggle
import app.media.util.Playback
import app.media.util.Releasable
import app.media.util.SessionDirectoryProvider
import app.media.util.SessionStore
import app.media.util.TrackValidator
import app.media.util.UriProvider
import app.media.util.ViewProvider
import app.media.validation.timeline.TimelineSource
import app.editor.export.autocut.AutoCutRepository
import app.editor.state.AudioFilterRunner
import app.editor.state.ExtractAudioProcessor
import com.fenriro.sdk.core.analytics.InternalSdkAnalytics
import com.fenriro.sdk.core.data.EditorMediaContentLoader
import com.fenriro.sdk.core.domain.DraftConfig
import com.fenriro.sdk.playback.PlayerScaleType
import com.fenriro.sdk.veui.data.captions.CaptionsApiService
import com.fenriro.sdk.veui.data.stickers.GiphyApiService
import com.fenriro.sdk.veui.domain.CoverProvider
import com.fenriro.sdk.veui.ui.autocut.AutoCutViewModel
import com.fenriro.sdk.veui.ui.drafts.DraftsViewModel
import com.fenriro.sdk.veui.ui.editor.EditorViewModel
import com.fenriro.sdk.veui.ui.sharing.VideoSharingViewModel
import com.fenriro.sdk.veui.ui.sticker.EditorStickersViewModel
import com.fenriro.sdk.veui.ui.trimmer.VideoTrimmerViewModel
import java.util.Comparator
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * @suppress
 */
object VeUiSdkKoinModuleDeclaration : Function1<Module, Unit> {
    /**
     * Only registers definitions and creates no objects here, because each lambda runs later, when
     * Koin resolves its type.
     */
    override fun invoke(module: Module) {
            module.single {
                LoadingScreenController()
            }
            // Bound to the ImageLoader interface, so a lookup of ImageLoader gets a new
            // ImageLoaderImpl each time. It is given the Koin container itself plus one dependency
            // resolved by type.
            module.factory<ImageLoader> {
                ImageLoaderImpl(
                    getKoin(),
                    get()
                )
            }
            // The qualifier is kept in a local so that the registration and the lookup inside
            // EditorConfig use the same name.
            val task_delay_ms = named("taskDelayMs")
            module.single(qualifier = task_delay_ms) {
                Constants.TASK_DELAY_MS
            }
            // The second Long value needs its own name; without a qualifier it would collide with
            // the task delay, since both are resolved as Long.
            val mediaSelectionQualifier = named("slideShowSourceVideoDurationMs")
            module.single(qualifier = mediaSelectionQualifier) {
                Constants.SLIDE_SHOW_DURATION
            }
            // Built once from the unqualified ImageLoader and the two named values. get<Long>
            // succeeds only if both constants are declared as Long, because each single above
            // registers its constant under the constant's own static type.
            module.single {
                EditorConfig(
                    image_loader = get<ImageLoader>(),
                    taskDelayMs = get<Long>(task_delay_ms),
                    photoDurationMs = get<Long>(mediaSelectionQualifier)
                )
            }
            // A factory, so each consumer gets its own Playback rather than sharing one.
            module.factory {
                Playback(
                    get()
                )
            }
            module.single {
                EditorSessionHelper(
                    get(),
                    get()
                )
            }
            module.single {
                SessionDirectoryProvider(
                    get()
                )
            }
            module.single {
                EditorMediaContentLoader(
                    get(),
                    get()
                )
            }
            // This and the unparameterised singles that follow are shared per container, so state
            // held in them is seen by every consumer that resolves them.
            module.single {
                Releasable()
            }
            module.single {
                UriProvider()
            }
            module.single {
                MediaItemProvider()
            }
            module.factory {
                TimelineSource(
                    get()
                )
            }
            // Registered under a name so that consumers can resolve it with the same qualifier,
            // and its type is whatever the constant is declared as.
            val source_video_min_duration_ms = named("minVideoSourceDuration")
            module.single(qualifier = source_video_min_duration_ms) {
                Constants.DEFAULT_SOURCE_VIDEO_LIMIT
            }
            // The two UiRequestHandler bindings differ only by qualifier, so an unqualified lookup
            // of UiRequestHandler finds no match in this module.
            val musicTrackProvider_qualifier = named("musicTrackProvider")
            module.single<UiRequestHandler>(qualifier = musicTrackProvider_qualifier) {
                MusicTrackProvider()
            }
            val mediaDataProvider_qualifier = named("mediaDataProvider")
            module.single<UiRequestHandler>(qualifier = mediaDataProvider_qualifier) {
                MediaDataProvider()
            }
            // Registered as a String under its own name, which keeps it apart from any other
            // String in the container.
            val giphy_rating = named("giphyRating")
            module.single(qualifier = giphy_rating) {
                "g"
            }
            // Receives the container itself, so it can look up further definitions when it needs
            // them rather than at construction.
            module.single {
                StickerDataSource(
                    getKoin(),
                    get()
                )
            }
            module.single {
                InterestProvider()
            }
            // A new Reporter is built on each lookup, each with its dependency resolved afresh.
            module.factory {
                InternalSdkAnalytics.Reporter(
                    get()
                )
            }
            module.single {
                EffectListProvider(
                    get()
                )
            }
            module.single {
                ListPositionProvider()
            }
            module.single {
                InteractionParamsProvider()
            }
            module.single {
                ColorIndexProvider()
            }
            module.single {
                EditorEffects(
                    get()
                )
            }
            module.single {
                // Like StickerDataSource, it gets the whole container instead of fixed
                // dependencies.
                PlaybackSeeker(
                    getKoin()
                )
            }
            // Both of these interface bindings are factories, so each caller gets its own decoder
            // or blur processor.
            module.factory<ThumbnailDecoder> {
                ThumbnailDecoderImpl()
            }
            module.factory<BlurProcessor> {
                BlurProcessorImpl()
            }
            module.single {
                SessionStore()
            }
            module.single<AlertDisplayer> {
                AlertDisplayerImpl()
            }
            module.single {
                FeatureToggle()
            }
            // Two DurationFormatter implementations coexist, and the qualifier decides which one a
            // consumer receives: gallery code must ask for this name and draft code for the next.
            val gallery_duration_formatter_qualifier = named("galleryDurationFormatter")
            module.single<DurationFormatter>(qualifier = gallery_duration_formatter_qualifier) {
                DurationFormatterImpl()
            }
            val draft_duration_formatter_qualifier = named("draftDurationFormatter")
            module.single<DurationFormatter>(qualifier = draft_duration_formatter_qualifier) {
                DraftDurationFormatterImpl()
            }
            module.single<TrackValidator> {
                TrackValidatorImpl()
            }
            // Registered as Comparator<*> but orders Strings by String.compareTo, which compares
            // UTF-16 code units. For example, "B" (66) sorts before "a" (97), so the ordering is
            // case-sensitive.
            module.factory<Comparator<*>> {
                Comparator<String> { o1, o2 -> o1.compareTo(o2) }
            }
            module.factory {
                AudioFilterRunner()
            }
            // Built on each lookup with a context resolved from the container, so a matching
            // context definition must exist when it is requested.
            val thumbAnimationView_qualifier = named("thumbAnimationView")
            module.factory<ViewProvider>(qualifier = thumbAnimationView_qualifier) {
                ThumbAnimationView(
                    context = get()
                )
            }
            // Derived from the EditorConfig singleton on each resolution, so consumers read
            // whatever draftConfig that shared config holds at the time of lookup.
            module.factory<DraftConfig> {
                get<EditorConfig>().draftConfig
            }
            val editor_video_scale_type_qualifier = named("editorVideoScaleType")
            // Same pattern as DraftConfig, but qualified, so only lookups that name
            // editorVideoScaleType receive the config's scale type.
            module.factory<PlayerScaleType>(qualifier = editor_video_scale_type_qualifier) {
                get<EditorConfig>().editorVideoScaleType
            }
            module.single {
                AudioMixer()
            }
            // A single, so the same dialog object, built with the context resolved on first use,
            // is returned for every later lookup of this name.
            val editor_back_dialog_qualifier = named("editorBackDialog")
            module.single<PopupWindowFactory>(qualifier = editor_back_dialog_qualifier) {
                EditorBackDialog(
                    context = get()
                )
            }
            module.single<CoverProvider> {
                CoverProviderImpl(
                    get()
                )
            }
            module.single {
                EditorStateHolder()
            }
            module.single {
                PlaybackSource(
                    getKoin()
                )
            }
            // A second PopupWindowFactory, separated from the back dialog only by its qualifier.
            val draft_options_dialog_qualifier = named("draftOptionsDialog")
            module.single<PopupWindowFactory>(qualifier = draft_options_dialog_qualifier) {
                DraftOptionsDialog(
                    context = get()
                )
            }
            module.factory {
                DraftNameProvider(
                    get()
                )
            }
            module.single {
                GiphyApiService()
            }
            module.single {
                EditorSessionHolder(
                    get()
                )
            }
            module.single {
                StickersConfig()
            }
            // One SessionViewModel per container, with its eleven dependencies resolved by type,
            // so every screen that resolves it shares the same session state.
            module.single {
                SessionViewModel(
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get()
                )
            }
            // Also a single, and it uses named arguments, which keeps the two resolved
            // dependencies matched to the right parameters.
            module.single {
                AspectsViewModel(
                    session = get(),
                    sessionMigrator = get()
                )
            }
            // Receives the container and resolves its dependencies through it.
            module.single {
                ThumbCollectorPool(
                    getKoin()
                )
            }
            module.single {
                AspectRatioModeProvider(
                    get()
                )
            }
            module.single {
                TrimmerActionsProvider()
            }
            module.single<ExportResultListener> {
                ExportResultListenerImpl()
            }
            // A fresh trimmer view model is built per lookup, with all three arguments resolved
            // from the container.
            module.factory {
                VideoTrimmerViewModel(
                    get(),
                    get(),
                    get()
                )
            }
            // The fifth and sixth arguments come from the parameters passed when the view model is
            // requested, and the rest from the container. A caller must supply those two
            // parameters, or resolution of this definition fails.
            module.factory {
                EditorViewModel(
                    get(),
                    get(),
                    get(),
                    get(),
                    it.get(),
                    it.get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get()
                )
            }
            // The first two arguments come from caller-supplied parameters, and only the third is
            // resolved from the container.
            module.factory {
                CoverImageViewModel(
                    it.get(),
                    it.get(),
                    get()
                )
            }
            // Follows the same split as the cover view model: two caller-supplied parameters come
            // first, then two container dependencies.
            module.factory {
                EditorStickersViewModel(
                    it.get(),
                    it.get(),
                    get(),
                    get()
                )
            }
            module.factory {
                InterestsViewModel2(
                    get(),
                    get()
                )
            }
            module.factory {
                DraftsViewModel(
                    get(),
                    get(),
                    get(),
                    get(),
                    get()
                )
            }
            // The application argument and the three remaining ones are all resolved from the
            // container. Nothing comes from caller parameters.
            module.factory {
                VideoSharingViewModel(
                    application = get(),
                    get(),
                    get(),
                    get()
                )
            }
            module.factory {
                AutoCutViewModel(
                    get(),
                    get()
                )
            }
            module.single {
                CaptionsApiService()
            }
            module.single {
                CaptionsSource()
            }
            // Receives the container, like the other processors that resolve their dependencies
            // lazily.
            module.single {
                ExtractAudioProcessor(
                    getKoin()
                )
            }
            module.single {
                PipVolumeParamsFactory(
                    get()
                )
            }
            // One shared repository per container, built without arguments.
            module.single {
                AutoCutRepository()
            }
    }
}
