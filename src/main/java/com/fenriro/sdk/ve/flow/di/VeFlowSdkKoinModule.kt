package com.fenriro.sdk.ve.flow.di

import app.analytics.external.ExternalAnalyticsDispatcher
import app.analytics.external.ExternalEventReceiver
import app.editor.export2.AspectsViewModel
import app.editor.export2.SessionViewModel
import app.editor.loading.sheet.LoadingScreenController
import app.editor.model.EditorConfig
import app.editor.model.EditorSessionHolder
import app.editor.drafts.ThumbCollectorPool
import app.camera.listeners.reset.ResetDialogHost
import app.media.observer.MediaObserverController
import app.media.util.DraftRepository
import app.media.util.MediaUriValidator
import app.media.util.Releasable
import app.media.util.SessionStore
import app.media.util.StateRestorable
import app.ui.ext.UiRequestHandler
import com.fenriro.sdk.core.data.Draft
import androidx.fragment.app.FragmentActivity
import org.koin.core.qualifier.named
import app.media.util.TrackSource2
import app.media.effects.SoundDataSource
import app.player.config.AlertDisplayer
import app.ui.widget.blur.BlurProcessor
import app.ve.flow.observers.ExportResultCallback
import com.fenriro.sdk.cameraui.data.CameraAREffectHandler
import com.fenriro.sdk.cameraui.data.CheckableThumbsHolder
import com.fenriro.sdk.cameraui.ui.CameraViewModel
import com.fenriro.sdk.ve.flow.VideoCreationViewModel
import com.fenriro.sdk.ve.flow.session.SessionManager
import com.fenriro.sdk.veui.di.CameraRecordingsStoreDefinition
import com.fenriro.sdk.veui.di.CaptionsApiServiceDefinition
import com.fenriro.sdk.veui.di.LoadingScreenManagerDefinition
import com.fenriro.sdk.veui.di.ReleasableDefinition
import com.fenriro.sdk.veui.di.TrimmerMinSourceVideoDurationDefinition
import com.fenriro.sdk.veui.di.RenderScriptBlurFactory
import com.fenriro.sdk.veui.di.EditorAlertDisplayerDefinition
import com.fenriro.sdk.veui.di.NoCoverProviderDefinition
import com.fenriro.sdk.veui.di.EditorSessionHolderDefinition
import com.fenriro.sdk.veui.di.SessionViewModelDefinition
import com.fenriro.sdk.veui.di.AspectsViewModelDefinition
import com.fenriro.sdk.veui.di.DefaultEditorConfigDefinition
import com.fenriro.sdk.veui.di.ThumbCollectorPoolDefinition
import com.fenriro.sdk.veui.domain.CoverProvider
import camera.ui.session.SessionParamsLoader
import app.camera.control2.CameraCallbacks
import app.camera.control2.CameraPreference
import app.camera.control2.CameraSettings2
import app.camera.control2.ProgressCallbacks
import app.editor.captions.CaptionSplitter
import app.editor.captions.CaptionsModule
import app.media.effects.ThrottledClickGate
import app.media.util.DurationFormatter
import app.media.util.SupportedFormatsProvider
import app.music.editor.effect.ActionProvider
import app.music.editor.MusicPlayer
import app.media.util.TaskListener
import app.camera.control2.FilterSource
import app.blur.actions.BlurEffectConfig
import app.editor.drafts.TimelineItemAdapter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import com.fenriro.android.sdk.ve.timeline.`object`.ObjectEffectEditorViewModel

/**
 * The video creation flow's Koin definitions (the flow's view model and what VideoCreationActivity
 * and its view model take), registered with the SDK's Koin (VideoEditorKoin).
 */
object VeFlowSdkKoinModule {

    val module = module {
        viewModel<VideoCreationViewModel> { VideoCreationViewModelDefinition(this, it) }
        factory<ExportResultCallback>(definition = ExportResultActivityHandlerDefinition)
        single<SessionManager>(definition = SessionManagerDefinition)
        single<SessionViewModel> { SessionViewModelDefinition(this, it) }
        single<AspectsViewModel> { AspectsViewModelDefinition(this, it) }
        single<SessionParamsLoader>(definition = SessionParamsLoaderDefinition)
        single<ExternalEventReceiver> { SharedInstanceProvider(this, it) as ExternalEventReceiver }
        single<ExternalAnalyticsDispatcher> { WrappedFactoryProvider(this, it) as ExternalAnalyticsDispatcher }
        single<MediaObserverController> { MediaStoreObserverDefinition(this, it) }
        single<Releasable> { ReleasableDefinition(this, it) }
        single(named("minVideoSourceDuration")) { TrimmerMinSourceVideoDurationDefinition(this, it) }
        single { VideoImageValidatorProvider(this, it) as MediaUriValidator }
        single<DraftRepository> { DraftManagerImplDefinition(this, it) as DraftRepository }
        // a draft saved from the editor's back popup closes the flow (the app's hook)
        single<app.ve.flow.observers.ExternalDraftInterceptor> { app.ve.flow.observers.CloseFlowDraftInterceptor }
        // pictures (picked or shot) made into slideshow clips; one per view model, as clearing it cancels its work
        factory<app.media.effects.MediaResolver> { StoriesMakerDefinition(this, it) as app.media.effects.MediaResolver }
        // the sessions' files are the current draft's (DraftManagerImpl.createStorage), in place of the SDK's one folder
        single<app.media.util.StorageFactory> { get<DraftRepository>() }
        single<SessionStore> { CameraRecordingsStoreDefinition(this, it) }
        // the flow's view model sets up the captions service that the captions loader calls (one instance)
        single<StateRestorable> { get<com.fenriro.sdk.veui.data.captions.CaptionsApiService>() }
        factory<UiRequestHandler<Draft, FragmentActivity>>(named("draftsContentProvider"), definition = DraftsNavigatorDefinition)
        factory<ResetDialogHost>(definition = ResetDialogLauncherDefinition)
        single<SoundDataSource> { MusicDataExtractorImplDefinition(this, it) as SoundDataSource }
        viewModel<CameraViewModel> { CameraViewModelDefinition(this, it) }
        factory<CheckableThumbsHolder> { CheckableThumbsHolderDefinition(this, it) }
        factory<CameraAREffectHandler>(definition = CameraAREffectHandlerDefinition)
        single<app.camera.control.SdkManagerProvider> { DefaultSdkManagerProviderDefinition(this, it) as app.camera.control.SdkManagerProvider }
        single<app.pip.PipDrawDataFactory> { app.pip.NoGlPipDrawDataFactory }
        single<app.media.effects.EffectHandlerFactory> { app.camera.controls.NoArEngineEffectHandlerFactory }
        // the camera's gallery's last media, its PiP layouts, the photo clip's length and the music track's looping
        // the camera's session, its gallery's last media, its PiP layouts, its clips' access check, the photo clip's length and the music track's looping
        single<app.media.util.UriProvider> { com.fenriro.sdk.veui.di.UriProviderDefinition(this, it) }
        single<app.media.io.item.MediaItemProvider> { com.fenriro.sdk.veui.di.MediaItemProviderDefinition(this, it) }
        single<app.camera.control2.EffectListProvider> { com.fenriro.sdk.cameraui.data.EditorPipLayoutProvider(get()) }
        factory<app.media.effects.MediaPermissionChecker> { app.camera.controls.ReadableMediaChecker() }
        single<app.camera.control2.DurationProvider> {
            val config = get<EditorConfig>()
            object : app.camera.control2.DurationProvider { override fun getDurationMs() = config.slideShowSourceVideoDurationMs }
        }
        single<app.media.util.MusicPlaybackParams> {
            val looping = get<app.media.util.FeatureToggle>()
            object : app.media.util.MusicPlaybackParams { override fun isLooping() = looping.isEnabled }
        }
        // the order providers, formatters and camera parts that the flow's screens ask for
        single<SupportedFormatsProvider>(named("colorFilterOrderProvider")) { ColorFilterOrderProviderDefinition(this, it) }
        single<SupportedFormatsProvider>(named("maskOrderProvider")) { MaskOrderProviderDefinition(this, it) }
        single<SupportedFormatsProvider>(named("fxEffectsOrderProvider")) { FxEffectsOrderProviderDefinition(this, it) }
        single<SupportedFormatsProvider>(named("transitionEffectsOrderProvider")) { TransitionEffectsOrderProviderDefinition(this, it) }
        single<Set<String>>(named("prioritizedMasks")) { PrioritizedMasksDefinition()(this, it) as Set<String> }
        factory<Comparator<String>>(named("maskDirEffectsComparator")) { NaturalStringOrderDefinition(this, it) as Comparator<String> }
        factory<DurationFormatter>(named("handsFreeTimelineDurationFormatter")) { HandsFreeTimelineFormatterDefinition(this, it) }
        factory<DurationFormatter>(named("handsFreeTimerDurationFormatter")) { TimerDurationFormatterDefinition(this, it) }
        factory<DurationFormatter>(named("videoTimeIntervalFormatter")) { VideoTimeFormatterDefinition(this, it) }
        factory<DurationFormatter>(named("cameraTimelineDurationFormatter")) { HandsFreeTimelineFormatterDefinition(this, it) }
        single<DurationFormatter>(named("musicTrimmerDurationFormatter")) { PlainTimeFormatterDefinition(this, it) as DurationFormatter }
        factory<DurationFormatter>(named("audioDurationFormatter")) { PlainTimeFormatterDefinition(this, it) as DurationFormatter }
        single<DurationFormatter>(named("timelineDurationFormatter")) { RoundedTimeFormatterDefinition(this, it) as DurationFormatter }
        factory(named("videoEditorSingleVideoMode"), definition = MultiRecordsDisabledDefinition)
        single<CameraPreference>(definition = CameraPreferenceDefinition)
        single<CameraSettings2>(definition = CameraSettings2Definition)
        factory<ProgressCallbacks> { NoOpCameraListenerDefinition(this, it) as ProgressCallbacks }
        factory<CameraCallbacks> { SimpleExposureAnimationProviderDefinition(this, it) as CameraCallbacks }
        factory<ThrottledClickGate> { ThrottledClickHandlerDefinition(this, it) }
        factory<CaptionSplitter> { DefaultComponentProvider(this, it) as CaptionSplitter }
        factory<CaptionsModule> { DefaultEmptyProvider(this, it) as CaptionsModule }
        factory<ActionProvider> { TimelineActionProviderDefinition(this, it) as ActionProvider }
        factory<MusicPlayer> { EditMusicExoPlayerDefinition(this, it) as MusicPlayer }
        factory<TaskListener> { TextEffectApplierDefinition(this, it) as TaskListener }
        factory<FilterSource> { EmptyTimerProviderDefinition(this, it) as FilterSource }
        factory<app.camera.control2.RecordingSession> { TimerControllerDefinition(this, it) as app.camera.control2.RecordingSession }
        factory<BlurEffectConfig> { BlurEffectRegistryDefinition(this, it) as BlurEffectConfig }
        single<TimelineItemAdapter>(named("objectEffectTimelineViewProvider")) { ObjectEffectViewRendererDefinition(this, it) as TimelineItemAdapter }
        single<TrackSource2> { SessionTrackSourceDefinition(this, it) as TrackSource2 }
        single<EditorConfig> { DefaultEditorConfigDefinition(this, it) }
        single<CoverProvider> { NoCoverProviderDefinition(this, it) }
        single<EditorSessionHolder> { EditorSessionHolderDefinition(this, it) }
        single<ThumbCollectorPool> { ThumbCollectorPoolDefinition(this, it) }
        single<AlertDisplayer> { EditorAlertDisplayerDefinition(this, it) }
        single<LoadingScreenController> { LoadingScreenManagerDefinition(this, it) }
        factory<BlurProcessor> { RenderScriptBlurFactory(this, it) }
        // the music editor's equalizer list, timeline wave views and voice-recording timer animation
        single<app.music.editor.effect.MusicEffectList> { MusicEffectListDefinition(this, it) }
        single<TimelineItemAdapter>(named("musicEffectTimelineViewProvider")) { SoundWaveRendererDefinition(this, it) as TimelineItemAdapter }
        factory<app.media.util.VideoPlayer>(named("voiceRecordTimerAnimationProvider")) { EffectAnimatorDefinition(this, it) as app.media.util.VideoPlayer }
        // the camera's recordings and the saved sessions that the flow restores (SessionManager)
        single<app.camera.control2.EditorController> { CameraSessionHelperDefinition(this, it) as app.camera.control2.EditorController }
        // the camera's record button
        factory<app.camera.control2.RecordingControl> { RecordButtonAnimationProviderDefinition(this, it) as app.camera.control2.RecordingControl }
        // the camera's timer toggle (the app's module puts its hands-free handler in its place)
        factory<app.camera.control2.FilterBinder> { TimerToggleHandlerDefinition(this, it) as app.camera.control2.FilterBinder }
        // the object effect editor (text, stickers, captions) and the actions it offers
        viewModel<ObjectEffectEditorViewModel> { ObjectEffectEditorViewModelDefinition(this, it) as ObjectEffectEditorViewModel }
        factory<app.timeline.objectconfig.ActionProvider> { ObjectEffectActionProviderDefinition(this, it) as app.timeline.objectconfig.ActionProvider }
        // its opener: the editor's text and captions tools hand their clips to it (EditorFragment)
        factory<app.editor.model.FragmentEffectListener>(definition = ObjectEffectLauncherDefinition)
        // the text colours of the object editor's texts and the text editor's colour row
        single<app.effects.ui.ListPositionProvider> { com.fenriro.sdk.veui.di.JallaLioColorProviderDefinition(this, it) }
        // the blur editor (opened from the editor's blur button): its view model, the timeline's
        // haptic feedback and the editor's video scale type
        viewModel<com.fenriro.android.sdk.ve.timeline.blur.BlurEffectEditorViewModel> {
            BlurEffectEditorViewModelDefinition(this, it) as com.fenriro.android.sdk.ve.timeline.blur.BlurEffectEditorViewModel
        }
        single<app.media.effects.PlaybackSeeker>(definition = com.fenriro.sdk.veui.di.VibrationHelperDefinition)
        // the gallery's check that picked clips fit the timeline (the editor config's longest duration)
        single<app.media.validation.timeline.TimelineSource> { com.fenriro.sdk.veui.di.DurationValidatorFactory(this, it) }
        factory<com.fenriro.sdk.playback.PlayerScaleType>(named("editorVideoScaleType")) { com.fenriro.sdk.veui.di.PlayerScaleTypeDefinition(this, it) as com.fenriro.sdk.playback.PlayerScaleType }
        // the captions process that the object effect editor starts (audio extraction, upload, transcription)
        single<com.fenriro.sdk.veui.data.captions.CaptionsProcess> { CaptionsProcessProvider(this, it) as com.fenriro.sdk.veui.data.captions.CaptionsProcess }
        single<com.fenriro.sdk.veui.data.captions.CaptionsProcessor> { CaptionsProcessorProvider(this, it) as com.fenriro.sdk.veui.data.captions.CaptionsProcessor }
        factory<app.editor.state.ExtractAudioProcessor> { app.editor.state.ExtractAudioProcessor(get()) }
        single<app.editor.captions.CaptionsSource> { com.fenriro.sdk.veui.di.FenriroCaptionsLoaderDefinition(this, it) }
        single<com.fenriro.sdk.veui.data.captions.CaptionsApiService> { CaptionsApiServiceDefinition(this, it) }
        // the music editor (MusicEditorLauncher opens it from the flow) and what its view model takes
        factory<app.editor.model.RangeActivityListener> { MusicEditorLauncherDefinition(this, it) as app.editor.model.RangeActivityListener }
        viewModel<com.fenriro.android.sdk.ve.timeline.music.MusicEditorViewModel> { MusicEditorViewModelDefinition(this, it) as com.fenriro.android.sdk.ve.timeline.music.MusicEditorViewModel }
        factory<app.editor.state.AudioFilterRunner> { com.fenriro.sdk.veui.di.AudioFilterRunnerDefinition(this, it) }
        factory<app.editor.model.PlaybackSource> { com.fenriro.sdk.veui.di.AndroidMediaVoiceRecorderDefinition(this, it) }
        factory<app.editor.drafts.PipVolumeParamsFactory> { app.editor.drafts.PipVolumeParamsFactory(get(), get()) }
    }
}
