/*
 * Registers the objects of the video creation flow with Koin, covering camera, editor, timeline,
 * recording, export, captions and analytics. Each binding is declared in one of three ways. A
 * single is one shared instance per Koin container, built on first lookup unless created at start;
 * a factory is a new instance on every lookup; a viewModel lives as long as its owner. Each get()
 * resolves a constructor argument by type. Where a type has several bindings, a named qualifier
 * picks one, so every get(named(...)) string must match a declared name exactly.
 */
package com.fenriro.sdk.ve.flow.di

import com.fenriro.android.sdk.ve.timeline.blur.BlurEffectEditorViewModel
import com.fenriro.android.sdk.ve.timeline.music.MusicEditorViewModel
import com.fenriro.android.sdk.ve.timeline.`object`.ObjectEffectEditorViewModel
import com.fenriro.sdk.cameraui.data.CameraAREffectHandler
import com.fenriro.sdk.cameraui.data.CheckableThumbsHolder
import com.fenriro.sdk.cameraui.ui.CameraViewModel
import com.fenriro.sdk.core.analytics.InternalSdkAnalytics
import com.fenriro.sdk.ve.flow.VideoCreationViewModel
import com.fenriro.sdk.ve.flow.session.SessionManager
import com.fenriro.sdk.ve.flow.session.serializer.SessionExportManagerType
import com.fenriro.sdk.ve.flow.session.serializer.VeSessionExportManager
import com.fenriro.sdk.veui.data.EditorAREffectHandler
import com.fenriro.sdk.veui.data.captions.CaptionsProcess
import com.fenriro.sdk.veui.data.captions.CaptionsProcessor
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import sdk.editor.core.camera.analytics.CameraAnalyticsTracker
import sdk.editor.core.camera.gallery.GalleryController
import sdk.editor.core.camera.recording.RecordingConfigProvider
import sdk.editor.core.camera.recording.RecordingController
import sdk.editor.core.camera.recording.RecordingCountdownController
import sdk.editor.core.camera.recording.RecordingFlashController
import sdk.editor.core.camera.recording.RecordingLimitsProvider
import sdk.editor.core.camera.recording.RecordingPreviewController
import sdk.editor.core.camera.recording.RecordingProcessor
import sdk.editor.core.camera.recording.RecordingSettingsProvider
import sdk.editor.core.camera.recording.RecordingSpeedProvider
import sdk.editor.core.camera.recording.RecordingStateController
import sdk.editor.core.camera.recording.RecordingStorage
import sdk.editor.core.camera.recording.RecordingThumbnailProvider
import sdk.editor.core.camera.recording.VoiceRecorder
import sdk.editor.core.camera.session.state.CameraSessionStateHolder
import sdk.editor.core.edit.EditorManager
import sdk.editor.core.edit.audio.AudioMixer
import sdk.editor.core.edit.audio.AudioTrackManager
import app.media.util.DurationFormatter
import sdk.editor.core.edit.data.EditorSessionHelper
import sdk.editor.core.edit.data.EffectsCatalog
import sdk.editor.core.edit.data.EffectsDownloadManager
import sdk.editor.core.edit.data.EffectsInitializer
import sdk.editor.core.edit.data.EffectsListController
import sdk.editor.core.edit.data.EffectsPreviewProvider
import sdk.editor.core.edit.data.EffectsProvider
import sdk.editor.core.edit.data.EffectsRepository
import sdk.editor.core.edit.data.EffectsResourceManager
import sdk.editor.core.edit.data.OrderProvider
import sdk.editor.core.edit.data.TimerAnimationProvider
import sdk.editor.core.edit.drafts.DraftsContentProvider
import sdk.editor.core.edit.effects.AudioEffectsManager
import sdk.editor.core.edit.effects.EffectsApplier
import sdk.editor.core.edit.effects.EffectsPlaybackController
import sdk.editor.core.edit.effects.EffectsStateHolder
import sdk.editor.core.edit.effects.EffectsTimelineController
import sdk.editor.core.edit.player.PlayerController
import sdk.editor.core.effects.ar.mask.data.MaskEffectsDataSource
import sdk.editor.core.export.flow.ExportFlowManager
import sdk.editor.core.export.flow.ExportPreviewManager
import sdk.editor.core.export.flow.task.ExportTaskScheduler
import sdk.editor.core.media.source.MediaSourceManager
import sdk.editor.core.media.source.MediaSourceObserver
import sdk.editor.core.ui.editor.EditorUiController
import sdk.editor.core.ui.editor.EditorUiStateHolder
import sdk.editor.core.ui.editor.captions.CaptionsRenderer
import sdk.editor.core.ui.editor.captions.CaptionsStyleProvider
import sdk.editor.core.ui.timeline.TimelineViewProvider
import sdk.editor.timeline.ui.common.TimelineResources
import sdk.editor.timeline.ui.effects.edit.blur.shape.BlurShapeController
import sdk.editor.timeline.ui.effects.edit.music.MusicTrackController
import sdk.editor.timeline.ui.effects.edit.music.track.TrackStateHolder
import sdk.editor.timeline.ui.effects.edit.music.track.TrackViewBinder
import sdk.editor.timeline.ui.effects.edit.music.track.TrackViewController
import sdk.editor.timeline.ui.effects.edit.objects.list.ObjectEffectsListController
import sdk.editor.timeline.ui.effects.edit.objects.list.ObjectEffectsListState

/**
 * Holds the module as a property built when the class is instantiated, so each instance of this
 * class carries its own separate Module object.
 */
class VeFlowKoinModule {

    val module = module {
        single { MaskEffectsDataSource(manager = get()) }

        single { ExportTaskScheduler() }

        single { MediaSourceManager(manager = get()) }

        single {
            // Because it is a single, the observer is built once from the bindings found at first
            // lookup and keeps those collaborators for the container's lifetime.
            MediaSourceObserver(
                mediaObserver = get(),
                cameraControl = get(),
                strippingProxy = get(),
                permissionManager = get()
            )
        }

        single {
            TimelineResources(
                context = get()
            )
        }

        single {
            ExportFlowManager(
                editVideoSettings = get(),
                exportQueueCounter = get(),
                errorStrategy = get(),
                renderSize = get(),
                exportStarter = get(),
                resultPath = get(),
            )
        }

        single {
            // Takes the same settings, error strategy, render size and export starter lookups as
            // the flow manager, but no queue counter or result path.
            ExportPreviewManager(
                editVideoSettings = get(),
                errorStrategy = get(),
                renderSize = get(),
                exportStarter = get()
            )
        }

        single { PlayerController() }

        single { EditorManager(editor = get()) }

        // The four OrderProvider singles are kept apart only by their names, so each name yields
        // its own instance. Within this module only the fx one is passed to a consumer, the
        // EffectsProvider below.
        single(named("colorFilterOrderProvider")) { OrderProvider(manager = get()) }

        single(named("maskOrderProvider")) { OrderProvider(manager = get()) }

        single(named("fxEffectsOrderProvider")) { OrderProvider(manager = get()) }

        single(named("transitionEffectsOrderProvider")) { OrderProvider(manager = get()) }

        // Because this binding is qualified, an unqualified EffectsProvider lookup does not match
        // it; callers must ask for fxEffectsProvider by name.
        single(named("fxEffectsProvider")) {
            EffectsProvider(
                editManager = get(),
                orderProvider = get(named("fxEffectsOrderProvider")),
                audioEffectsProvider = get(),
            )
        }

        // Each lookup builds a new applier, but all of them receive the one fx EffectsProvider
        // single, so any state held in that provider is shared across appliers.
        factory {
            EffectsApplier(
                manager = get(),
                effectsProvider = get(named("fxEffectsProvider"))
            )
        }

        // Bound with viewModel, so the instance is kept in its owner's ViewModelStore and survives
        // configuration changes instead of being rebuilt on every lookup.
        viewModel {
            VideoCreationViewModel(
                application = get(),
                session = get(),
                sessionManager = get(),
                playerOptionsProvider = get()
            )
        }

        // The hands-free timeline formatter is a factory, so this view model gets a fresh
        // formatter that is not shared with any other consumer.
        viewModel {
            CameraViewModel(
                intentData = get(),
                sessionSettings = get(),
                appContext = get(),
                drafts = get(),
                cameraPrefs = get(),
                permissionManager = get(),
                sessionManager = get(),
                timelineDurationFormatter = get(named("handsFreeTimelineDurationFormatter")),
            )
        }

        single {
            AudioEffectsManager(
                audioEffectsDir = get(),
                effectsDownloader = get(),
            )
        }

        factory { GalleryController() }

        factory { CheckableThumbsHolder() }

        // These four formatter bindings are factories, so every lookup returns a new
        // DurationFormatter; they differ by qualifier and constructor argument.
        factory(named("handsFreeTimelineDurationFormatter")) { DurationFormatter() }

        factory(named("handsFreeTimerDurationFormatter")) { DurationFormatter(1000) }

        factory(named("videoTimeIntervalFormatter")) { DurationFormatter(100) }

        factory(named("cameraTimelineDurationFormatter")) { DurationFormatter() }

        // Both formatters below are singles built with the same argument, yet each name holds its
        // own object, shared by everything that asks for that name.
        single(named("musicTrimmerDurationFormatter")) { DurationFormatter(10) }

        single(named("timelineDurationFormatter")) { DurationFormatter(10) }

        single {
            RecordingProcessor(
                textToSpeech = get(),
                assetsExtractor = get(),
            )
        }

        // Receives the musicTrimmer formatter single, which is the same object the music effect
        // timeline view provider gets.
        viewModel {
            MusicEditorViewModel(
                intentData = get(),
                sessionSettings = get(),
                appContext = get(),
                timelineDurationFormatter = get(named("musicTrimmerDurationFormatter")),
                cameraControl = get(),
                sessionManager = get(),
                drafts = get(),
                ttsManager = get(),
                scheduler = get(),
            )
        }

        // The object and blur editors both take the timeline formatter single, so they share one
        // formatter object with the object effect timeline view provider.
        viewModel {
            ObjectEffectEditorViewModel(
                intentData = get(),
                appContext = get(),
                timelineDurationFormatter = get(named("timelineDurationFormatter")),
                cameraControl = get(),
            )
        }

        viewModel {
            BlurEffectEditorViewModel(
                intentData = get(),
                appContext = get(),
                timelineDurationFormatter = get(named("timelineDurationFormatter")),
                cameraControl = get(),
                sessionManager = get(),
                session = get(),
            )
        }

        factory { ObjectEffectsListController(manager = get()) }

        factory { TrackViewController() }

        factory { BlurShapeController() }

        factory { MusicTrackController(manager = get()) }

        factory { EffectsTimelineController() }

        // The two TimelineViewProvider singles differ only in the named formatter they receive, so
        // consumers must request the name that matches their screen.
        single(named("musicEffectTimelineViewProvider")) {
            TimelineViewProvider(
                editor = get(),
                durationFormatter = get(named("musicTrimmerDurationFormatter"))
            )
        }

        single(named("objectEffectTimelineViewProvider")) {
            TimelineViewProvider(
                editor = get(),
                durationFormatter = get(named("timelineDurationFormatter"))
            )
        }

        single { EffectsResourceManager(manager = get()) }

        factory { RecordingController() }

        factory { RecordingPreviewController() }

        factory { RecordingStateController() }

        factory { VoiceRecorder() }

        // VoiceRecorder is a factory, so this provider and a separately resolved countdown
        // controller each hold a different recorder object.
        factory(named("voiceRecordTimerAnimationProvider")) { TimerAnimationProvider(recorder = get()) }

        factory { RecordingCountdownController(recorder = get()) }

        single { EffectsPlaybackController(options = get()) }

        single { EditorUiStateHolder() }

        single { RecordingConfigProvider() }

        single { EffectsCatalog() }

        single { TrackStateHolder() }

        single { ObjectEffectsListState() }

        single { RecordingLimitsProvider() }

        // Sorts files by name using plain String comparison, which is case-sensitive and goes
        // character by character. For example, 10.zip sorts before 9.zip, and Zeta sorts before
        // alpha.
        factory<Comparator<File>>(named("maskDirEffectsComparator")) { compareBy { it.name } }

        // The coroutine scope and dispatcher come from the container instead of being created
        // here, so storage work runs wherever those bindings point.
        single { RecordingStorage(context = get(), appScope = get(), ioDispatcher = get()) }

        single { RecordingThumbnailProvider() }

        // Because of createdAtStart, this object is built as soon as Koin loads the module, so its
        // constructor runs at startup even if nothing ever looks it up.
        single(createdAtStart = true) { EffectsInitializer() }

        single { EffectsRepository() }

        single { EffectsDownloadManager() }

        // Both AR handlers are factories, so every camera or editor consumer that resolves one
        // gets a new handler bound to the current context and cameraControl lookups.
        factory { CameraAREffectHandler(context = get(), cameraControl = get()) }

        single { EffectsStateHolder() }

        factory { EditorAREffectHandler(context = get(), cameraControl = get()) }

        single { EditorUiController() }

        factory { TrackViewBinder() }

        single { RecordingSettingsProvider() }

        single { RecordingFlashController() }

        // The analytics initializer below resolves this tracker; since it is a single, that
        // coroutine and every later consumer share the same tracker.
        single { InternalSdkAnalytics.Tracker() }

        // Started eagerly so analytics is set up as soon as the module loads
        single<Job>(named("analyticsInitializer"), createdAtStart = true) {
            // The get() runs inside the launched coroutine, so the tracker is built on an IO
            // thread and Koin startup does not wait for it. The binding stores the returned Job,
            // and the scope is created on the spot rather than tied to any lifecycle.
            CoroutineScope(Dispatchers.IO).launch { get<InternalSdkAnalytics.Tracker>() }
        }

        single { CameraAnalyticsTracker() }

        // SessionManager is a single, so the video creation, camera, music and blur view models
        // all receive this same manager.
        single { SessionManager(tracker = get(), session = get(), drafts = get()) }

        single { EditorSessionHelper() }

        // Binds a Boolean under this qualifier, and every lookup of it yields false.
        factory(named("videoEditorSingleVideoMode")) { false }

        single { CameraSessionStateHolder() }

        single { RecordingSpeedProvider() }

        // Because it is qualified, an unqualified DraftsContentProvider lookup finds nothing here,
        // and each named lookup builds a new provider.
        factory(named("draftsContentProvider")) {
            DraftsContentProvider(
                context = get(),
                draftsProcessor = get(),
            )
        }

        // Registered under SessionExportManagerType instead of the concrete class, so consumers
        // must ask for that type; a lookup for VeSessionExportManager itself does not match.
        factory<SessionExportManagerType> { VeSessionExportManager(appContext = get(), session = get()) }

        single { CaptionsProcessor(ffmpegManager = get()) }

        // Wraps the CaptionsProcessor single, so both bindings share one processor and the
        // ffmpegManager it was given.
        single { CaptionsProcess(captionsProcessor = get()) }

        single { CaptionsStyleProvider() }

        single { CaptionsRenderer() }

        factory { EffectsListController() }

        single { EffectsPreviewProvider() }

        // Both audio objects below are singles with no constructor arguments, created on first
        // lookup and kept for the container's lifetime.
        single { AudioMixer() }

        single { AudioTrackManager() }
    }
}
