/*
 * Drives a camera screen: it holds the recording limits, the stack of recorded clips in
 * recordedVideos and many LiveData values that the screen observes. Screen requests such as
 * recording, photos, facing, flashlight, mic and effects go to the recorder returned by
 * sdkManagerProvider.provide(). Results come back through the RenderListener cameraCallback, which
 * pushes clips, refreshes the session and republishes UI state. toolMode is the shared recording
 * state: startVideoRecording acts only in Effects2 or Speed2, onProgress only in Timer2, and
 * stopVideoRecording moves Timer2 to Beauty and any other mode to Filter2.
 */
package com.fenriro.sdk.cameraui.ui

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.media.AudioManager
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.StatFs
import android.util.Log
import android.util.Size
import android.view.View
import androidx.core.net.toFile
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.camera.control.RecordedVideoInfo
import app.camera.control.RenderListener
import app.camera.control.SdkManagerProvider
import app.camera.control2.CameraConfig
import app.camera.control2.CameraFeatures
import app.camera.control2.CameraSettings2
import app.camera.control2.DurationProvider
import app.camera.control2.EditorController
import app.camera.control2.EffectListProvider
import app.camera.control2.FilterBinder
import app.camera.control2.FilterSource
import app.camera.control2.TimerEntry
import app.camera.control2.CameraHandler
import com.fenriro.sdk.core.ui.widget.TitledImageView
import com.selrevel.R
import app.camera.controls.CameraMuteMicConfig
import app.camera.controls.CheckableSimpleGalleryResource
import app.camera.controls.PipLayout
import app.camera.controls.PipSourceParams
import app.camera.controls.VideoRecordingTimeline
import app.camera.listeners.CameraScreenState
import app.camera.listeners.CameraStates
import app.camera.listeners.CameraVideoDetails
import app.camera.listeners.LayoutState
import app.camera.listeners.PiPObserver
import app.camera.listeners.ScreenSizeParams
import app.camera.listeners.ScreenState
import app.camera.listeners.ToolMode
import app.camera.listeners.reset.ResetDialogHost
import app.media.Dispatchers
import app.media.HardwareClassProvider
import app.media.ResolutionCalculator
import app.media.ResolutionProvider
import app.media.audio.DurationProbe
import app.media.audio.MediaSourceInfo
import app.media.audio.RecordingParams
import app.media.io.item.MediaItem
import app.media.io.item.MediaItemProvider
import app.media.effects.AspectRatioProvider
import app.media.effects.EffectHandler
import app.media.effects.EffectParams
import app.media.effects.MediaResolver
import app.media.effects.VideoBackgroundEffect
import gl.render.CheckableArEffect
import app.media.util.CheckableData
import app.media.util.MusicPlaybackParams
import app.media.util.Playback
import app.media.util.TrackSource2
import app.media.util.TrackValidator
import app.media.util.UriProvider
import app.media.util.UriValidator
import app.media.util.VideoMetadataReader
import app.pip.PictureInPictureSourceParams
import app.ui.ext.ConsumableEvent
import app.ui.ext.UiRequestHandler
import vendor.sdk.modules.cameraui.view.CameraViewState
import vendor.sdk.modules.cameraui.view.PhotoState
import vendor.sdk.modules.cameraui.view.RecordMode
import vendor.sdk.modules.cameraui.view.VideoRecordingState
import app.player.config.AlertDisplayer
import com.fenriro.android.sdk.camera.CaptureMicParams
import com.fenriro.android.sdk.camera.Facing
import com.fenriro.sdk.cameraui.data.CameraAREffectHandler
import com.fenriro.sdk.cameraui.data.CheckableThumbsHolder
import com.fenriro.sdk.cameraui.domain.TakePhotoNoSpaceException
import com.fenriro.sdk.cameraui.domain.TakePhotoNoTimeException
import com.fenriro.sdk.core.data.MediaValidationResultType
import com.fenriro.sdk.core.data.Session
import com.fenriro.sdk.core.data.TrackData
import com.fenriro.sdk.core.media.MediaFileNameHelper
import com.fenriro.sdk.core.ui.Speed
import com.fenriro.sdk.token.storage.license.FenriroLicenseManager
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.properties.Delegates
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import prefs.readPreference
import prefs.writePreference

/**
 * Every collaborator arrives through the constructor. cameraMode is returned as-is by
 * maxGallerySelection, and cameraConfig is modified by the first init block.
 */
internal class CameraViewModel(
    val cameraConfig: CameraConfig,
    val isAudioEnabled: Boolean,
    val confirmationDialogProvider: AlertDisplayer,
    val trackDataValidator: TrackValidator,
    val timerActionProvider: FilterBinder,
    val timerStateProvider: FilterSource,
    val resetDialogProvider: ResetDialogHost,
    val predefinedPictureInPictureVideo: PictureInPictureSourceParams,
    application: Application,
    val arEffectHandler: CameraAREffectHandler,
    val cameraSessionHelper: EditorController,
    val audioTrackHolder: TrackSource2,
    val audioPlayer: Playback,
    val lastMediaResourceProvider: UriProvider,
    val imageToVideoMaker: MediaResolver,
    val mediaSizeResolver: ResolutionCalculator,
    val mediaResolutionProvider: ResolutionProvider,
    val slideshowVideoDurationProvider: DurationProvider,
    val hardwareClassProvider: HardwareClassProvider,
    val musicTrackProvider: UiRequestHandler<TrackData, Fragment>,
    val mediaContentProvider: UiRequestHandler<List<Uri>, Fragment>,
    val musicPlaybackParams: MusicPlaybackParams,
    val checkableThumbsHolder: CheckableThumbsHolder,
    val cameraFacingManager: CameraSettings2,
    val videoValidator: UriValidator,
    val pipLayoutProvider: EffectListProvider,
    val cameraMode: Int,
    val simpleMediaDataProvider: MediaItemProvider,
    val muteMicConfig: CameraMuteMicConfig,
    val videoDurationExtractor: DurationProbe,
    val audioDurationExtractor: DurationProbe,
    val aspectRatioProvider: AspectRatioProvider,
    val recordingModesProvider: CameraFeatures,
    val sdkManagerProvider: SdkManagerProvider
) : AndroidViewModel(application) {

    // Used by getMaxRecordingDuration only when there is no pip clip and music does not loop. 0
    // means it adds no limit.
    var fallbackDuration: Long = 0L

    // When non-zero, onProgress stops the running clip once progress reaches it.
    // stopVideoRecording puts it back to 0 after a real stop.
    var stopThreshold: Long = 0L

    // Recorded by applySelectedBackground before the background is applied on a background
    // coroutine, so it is set even if applying fails.
    var selectedGalleryResource: MediaItem? = null

    // Only reported, as "timer:true" or "timer:false", by collectEffectParams.
    var timerEnabled: Boolean = false

    // Set by canTakePhoto from the free space; getMaxRecordingDuration() is the configured limit.
    @get:JvmName("getFreeSpaceRecordingDuration")
    @set:JvmName("setFreeSpaceRecordingDuration")
    var maxRecordingDuration: Long = 0L

    var isPreparing: Boolean = false

    // The last progress that onProgress accepted in Timer2. recordedDurationMs exposes it, and
    // onResult resets it to 0 for the next clip.
    var recordingProgress: Int = 0

    // Resolves the total duration limit in order: the session helper's current position if it is
    // positive, otherwise the last configured duration, otherwise the value already in the config.
    // For example, a position of 0 with videoDurations [15000, 60000] gives 60000. This block runs
    // before videoDurationLiveData is initialised, so that LiveData starts with the resolved
    // value.
    init {
        cameraConfig.maxRecordedTotalVideoDurationMs =
            cameraSessionHelper.getCurrentPosition()
                ?.takeIf { pos -> pos > 0 }
                ?: cameraConfig.videoDurations.lastOrNull()
                ?: cameraConfig.maxRecordedTotalVideoDurationMs
    }

    /**
     * A pip video launch parameters.
     */
    val pipMedia: PipSourceParams? = run {
        // A pip clip is built only for a non-empty uri that the validator reports as VALID_FILE.
        // When pipMedia is null, isLicensedWithPip is false everywhere.
        if (predefinedPictureInPictureVideo.uri != Uri.EMPTY
            && videoValidator.validate(predefinedPictureInPictureVideo.uri) == MediaValidationResultType.VALID_FILE
        ) {
            try {
                // return@run leaves the run block with the built params. This skips the trailing
                // null.
                return@run PipSourceParams(
                    predefinedPictureInPictureVideo,
                    videoDurationExtractor.getDurationMillis(
                        getApplication(),
                        predefinedPictureInPictureVideo.uri,
                        null
                    )
                )
            } catch (e: IllegalArgumentException) {
                // Only IllegalArgumentException and IOException from duration extraction are
                // caught. Both are logged and fall through to the null result, so pip stays off.
                Log.w(TAG, "DurationExtractor exception: ${e.message}")
            } catch (e: IOException) {
                Log.w(TAG, "DurationExtractor exception: ${e.message}")
            }
        }

        null
    }

    val sourceStateLiveData = MutableLiveData<ConsumableEvent<SourceState>>()
    // The clip stack and its totals feed the time limits, the music start offset and the
    // visibility of the music, reset and speed-recording controls.
    val recordedVideos = VideoRecordingTimeline(minDurationMs = cameraConfig.minRecordedTotalVideoDurationMs)
    val musicPlaybackState = MutableLiveData<TimerEntry>()
    // Starts with the limit resolved in the first init block, because that block runs before this
    // initialiser.
    val videoDurationLiveData =
        MutableLiveData<Long>(cameraConfig.maxRecordedTotalVideoDurationMs)

    // Must stay above previewItems, because buildPreviewItems reads it while previewItems is being
    // initialised. Its private setter means only setPreviewSize replaces it, and that method also
    // rebuilds the items.
    var previewSize = ScreenSizeParams(topOffset = 0, renderSize = getPreviewSize())
        private set

    // The first layout starts checked. Later rebuilds keep the checked index through
    // setPreviewSize.
    val previewItems = MutableLiveData<List<CheckableData<PipLayout>>>(buildPreviewItems(0))
    val recordButtonEnabled = MutableLiveData<Boolean>()
    // Emits only when the enabled flag actually changes. Each change is wrapped in a
    // ConsumableEvent so an observer handles it once.
    val recordButtonEnabledChanged: LiveData<ConsumableEvent<Boolean>> =
        recordButtonEnabled.distinctUntilChanged().map { ConsumableEvent(it) }
    val checkableItemsLiveData: Observer<List<CheckableData<PipLayout>>> = PiPObserver(this)
    val screenStateLiveData = MutableLiveData<CameraScreenState>()
    val photoTakenLiveData = MutableLiveData<ConsumableEvent<Bitmap>>()
    val recordingStartedLiveData = MutableLiveData<ConsumableEvent<Unit>>()
    val videoSavedLiveData = MutableLiveData<ConsumableEvent<MediaSourceInfo>>()
    val recordingFinishedLiveData = MutableLiveData<ConsumableEvent<Unit>>()
    val takePhotoErrorLiveData = MutableLiveData<ConsumableEvent<Exception>>()
    // This and the next five properties are read from arEffectHandler once, at construction.
    // Writes such as the one in onFilePath therefore reach the handler's own LiveData objects.
    val arEffectErrors = arEffectHandler.errors
    val effectAllowed = arEffectHandler.effectAllowed
    val arLoadingState = arEffectHandler.loadingState
    val isModifiedLiveData = arEffectHandler.isModified
    val checkableEffects = arEffectHandler.checkableEffects
    val effectHandlerLiveData = arEffectHandler.playerState
    val recordingLimitReached = MutableLiveData<ConsumableEvent<Unit>>()
    val errorLiveData = MutableLiveData<ConsumableEvent<Throwable>>()
    // Starts at DEFAULT_CAMERA_SPEED. getVideoRecordSpeed throws if its value is ever null.
    var videoRecordSpeed = MutableLiveData<Speed>(DEFAULT_CAMERA_SPEED)

    // When the config allows switching, the stored PREFERENCE_FACING flag wins, with the config's
    // front-first flag as the default. Otherwise the config alone decides. switchFacing writes the
    // same key.
    val cameraFacing = MutableLiveData(
        run {
            val facingConfig = cameraFacingManager.cameraConfig
            val isFront = if (facingConfig.supportsSwitchFacing) {
                cameraFacingManager.cameraPreference.preferences.readPreference(
                    "PREFERENCE_FACING",
                    facingConfig.isStartFrontFacingFirst
                )
            } else {
                facingConfig.isStartFrontFacingFirst
            }
            if (isFront) Facing.FRONT else Facing.BACK
        }
    )

    val isMicMuted = MutableLiveData(false)
    // With supportsMuteMic, a true value makes startVideoRecording record without the mic.
    // updateRecordButtonEnabled also uses it to keep the record button disabled in pip mode.
    val isRecordingLocked = MutableLiveData(false)
    // Republished after each finished clip or photo clip, as the list of segment durations in
    // stack order.
    val recordedDurations = MutableLiveData<ConsumableEvent<List<Long>>>()
    val progressLiveData = MutableLiveData<Int>()
    val codeLiveData = MutableLiveData<Int>()
    val debugMessageLiveData = MutableLiveData<String>()
    val previewSizeLiveData = MutableLiveData<Pair<Int, Int>>()
    val isRecordingChanged = MutableLiveData<Boolean>()
    // Mirrors the accepted progress while recording in Timer2.
    val recordingSeconds = MutableLiveData(0)
    val layoutStateLiveData = MutableLiveData<ConsumableEvent<LayoutState>>()
    // Set to true when a recording starts and to false when a Timer2 recording is stopped.
    val isProcessingLiveData = MutableLiveData(ConsumableEvent(false))
    val cameraCallbackRunnable = Runnable {}
    // Main-thread handler for queued work such as stopRecordingRunnable, whose pending state is
    // tracked by isStopScheduled.
    val mainHandler = Handler(Looper.getMainLooper())
    // While true, onProgress ignores positive progress values. onResult sets it back to true so
    // each clip starts with the same check.
    var isFirstFrame = true
    // The holder's thumbs are cast without a check. Any element that is not a
    // CheckableSimpleGalleryResource fails only when an observer reads it.
    @Suppress("UNCHECKED_CAST")
    val galleryResources: LiveData<List<CheckableSimpleGalleryResource>> =
        checkableThumbsHolder.thumbs as LiveData<List<CheckableSimpleGalleryResource>>
    val sessionLiveData = MutableLiveData<ConsumableEvent<Session>>()
    // Supplies the formatted current date that startVideoRecording passes to the recorder with
    // each clip.
    val pipMediaHelper: MediaFileNameHelper = MediaFileNameHelper()
    val trackDataLiveData = MediatorLiveData<List<CheckableArEffect>>()
    val currentMusicTrackId = audioTrackHolder.getTrackLiveData()

    /**
     * The selected music track, null if none has been chosen.
     */
    var selectedTrackData: TrackData? by Delegates.observable<TrackData?>(null) { _, _, newTrack ->
        if (newTrack == null) {
            // Clearing the track, as selectTrack(null) does, pauses the player. A non-null track
            // only takes effect at the next onReady(true).
            audioPlayer.pause()
        }
    }

    val isRecordingLiveData = MutableLiveData(false)
    var isCaptureEnabled = true
    // The recorder's listener. Its handlers set LiveData values directly, so they must be called
    // on the main thread; onReady and onPreviewData use postValue instead.
    val cameraCallback = object : RenderListener {
        override fun onStateChanged(state: Int) {
            progressLiveData.value = state
        }

        // Publishes the error and returns the mode to Filter2. stopVideoRecording then takes its
        // non-Timer2 branch.
        override fun onError(error: Throwable) {
            errorLiveData.value = ConsumableEvent(error)
            toolMode = ToolMode.Filter2
            stopVideoRecording()
        }

        override fun onStarted() {
            isRecordingLiveData.value = false
        }

        // The photo becomes a clip on a background coroutine, while the bitmap is published at
        // once.
        override fun onPhotoTaken(picture: Bitmap) {
            makeVideoFromBitmap(bitmap = picture)
            photoTakenLiveData.value = ConsumableEvent(picture)
        }

        // The string is published as an AR effect error, not used as a path.
        override fun onFilePath(errorMessage: String) {
            arEffectErrors.value = ConsumableEvent(Exception(errorMessage))
        }

        override fun onVideoSaved(debugMessage: String) {
            debugMessageLiveData.value = debugMessage
        }

        // On ready, works out where the selected music should resume so it lines up with the clips
        // already recorded, then sets the player's speed and range. When not ready, it pauses the
        // player.
        override fun onReady(ready: Boolean) {
            isRecordingChanged.postValue(ready)
            if (ready) {
                val isUseAudioTrack = musicPlaybackParams.isLooping()
                val startTime = selectedTrackData?.let { trackData ->
                    try {
                        // A track with an end time uses its own range length. Otherwise the
                        // duration is read from the local file, which is where the caught
                        // IOException or IllegalArgumentException can come from.
                        val duration = if (trackData.hasEndTime()) {
                            trackData.getDurationMs()
                        } else {
                            audioDurationExtractor.getDurationMillis(trackData.localUri.toFile().path)
                        }

                        // With audio rate tied to video speed, the plain recorded total is used.
                        // Otherwise each segment's duration is scaled by its speed. For example,
                        // 10000 ms at speed 2 plus 5000 ms at speed 1 gives 25000.
                        val totalAvailableDuration = if (cameraConfig.supportsAudioRateEqualsVideoSpeed) {
                            recordedVideos.getTotalDuration()
                        } else {
                            recordedVideos.getSegments().fold(0.0) { total, segment ->
                                total + segment.durationMs.toDouble() * segment.speed
                            }.toLong()
                        }

                        // Long division, so this is true once at least one full track length has
                        // been recorded. A total of 70000 with a 30000 track gives 2, so it is
                        // true.
                        val hasEnoughTotalDuration = (totalAvailableDuration / duration) >= 1L
                        if (isUseAudioTrack && hasEnoughTotalDuration) {
                            // For a looping track, wraps the offset into one track length. A total
                            // of 70000 with a 30000 track starts at fromMs + 10000, while a
                            // non-looping track starts at fromMs + 70000.
                            trackData.fromMs + abs(totalAvailableDuration % duration)
                        } else {
                            trackData.fromMs + totalAvailableDuration
                        }
                    } catch (e: IOException) {
                        Log.w(TAG, "DurationExtractor exception: ${e.message}")
                        // A failed duration read gives null. The elvis below then uses the
                        // recorded total without fromMs, and it does the same when no track is
                        // selected.
                        null
                    } catch (e: IllegalArgumentException) {
                        Log.w(TAG, "DurationExtractor exception: ${e.message}")
                        null
                    }
                } ?: recordedVideos.getTotalDuration()

                // Picks the player speed from the record speed's ordinal position: 0→X3, 1→X2,
                // 3→X05, 4→X03, anything else X1. Reordering Speed's constants changes this
                // mapping.
                if (cameraConfig.supportsAudioRateEqualsVideoSpeed) {
                    audioPlayer.setSpeed(
                        when (getVideoRecordSpeed().ordinal) {
                            0 -> Speed.X3
                            1 -> Speed.X2
                            3 -> Speed.X05
                            4 -> Speed.X03
                            else -> Speed.X1
                        }.value
                    )
                }

                // A track with an end time plays from startTime to toMs. Otherwise the player gets
                // the looping flag and the start offset through setFade.
                selectedTrackData?.let { trackData ->
                    if (trackData.hasEndTime()) {
                        audioPlayer.setClipRange(startTime, trackData.toMs)
                    } else {
                        audioPlayer.setFade(isUseAudioTrack, startTime)
                    }
                }
            } else {
                audioPlayer.pause()
            }
        }

        // Only Timer2 progress counts. A progress value is compared with clip and limit durations
        // in milliseconds, and the clip is stopped when a limit is hit.
        override fun onProgress(progress: Int) {
            // Until the first value of zero or less arrives after a clip start, positive values
            // are dropped, so leftover progress from the previous clip cannot stop the new one.
            if (isFirstFrame && progress > 0) {
                return
            }
            isFirstFrame = false

            if (toolMode is ToolMode.Timer2) {
                recordingSeconds.value = progress
                recordingProgress = progress

                // Reaching the free-space limit set by canTakePhoto raises recordingLimitReached
                // and falls through to stop the clip. A limit of 0, from canTakePhoto never
                // running, stops at the first accepted frame.
                if (progress.toLong() >= maxRecordingDuration) {
                    recordingLimitReached.value = ConsumableEvent(Unit)
                } else {
                    // For a speed value of 2, the margin is ceil(33.333332) = 34. With 15000 ms
                    // remaining, progress 14970 gives 15004 ≥ 15000, so the clip stops; at
                    // progress 14960 it keeps running.
                    val speed = videoRecordSpeed.value
                    // Stops a frame ahead of the remaining time or at the stop threshold.
                    val shouldStop = progress.toFloat() + ceil(66.666664f / (speed?.value ?: 1f)) >=
                        getRemainingRecordingTime() ||
                        (stopThreshold != 0L && progress.toLong() >= stopThreshold)
                    if (!shouldStop) {
                        return
                    }
                }
                // UI state is refreshed before the stop, while toolMode is still Timer2.
                updateUiState()
                stopVideoRecording()
            }
        }

        override fun onFrameData(frameIndex: Int, frameSize: Size, frameRate: Long, frameData: FloatArray) {

        }

        // Runs on the default dispatcher. rewind() makes the copy start at buffer position 0, and
        // the buffer must hold width × height × 4 bytes for ARGB_8888, or copyPixelsFromBuffer
        // throws.
        override fun onPreviewData(photo: ByteBuffer, width: Int, height: Int) {
            viewModelScope.launch(Dispatchers.defaultDispatcher()) {
                photo.rewind()
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                bitmap.copyPixelsFromBuffer(photo)
                makeVideoFromBitmap(bitmap)
                // postValue is needed here because this coroutine is not on the main thread.
                photoTakenLiveData.postValue(ConsumableEvent(bitmap))
            }
        }

        override fun onCode(codes: Int) {
            codeLiveData.value = codes
        }

        override fun onSizeChanged(width: Int, height: Int) {
            previewSizeLiveData.value = Pair(width, height)
        }

        override fun onRecordingStateChanged(enable: Boolean) {}

        // Only clips with a positive duration are pushed. The reset steps below run for every
        // result, so toolMode returns to Filter2 and progress tracking restarts even for an empty
        // clip.
        override fun onResult(videoInfo: RecordedVideoInfo) {
            if (videoInfo.durationMs > 0) {
                // When a pip clip was used, its extra audio is kept only if the pip file itself
                // has an audio track and the recorder gave an additional audio path. Otherwise
                // Uri.EMPTY is used.
                val pipVideoUri = pipMedia?.params?.uri
                val audioSource = if (pipVideoUri == null) {
                    Uri.EMPTY
                } else {
                    // The retriever is released in the finally block whether or not reading the
                    // metadata succeeds.
                    val retriever = MediaMetadataRetriever()
                    val pipHasAudio = try {
                        val metadataReader = VideoMetadataReader(retriever.apply {
                            setDataSource(application.applicationContext, pipVideoUri)
                        })
                        metadataReader?.hasAudio() == true
                    } finally {
                        retriever.release()
                    }

                    if (pipHasAudio) {
                        videoInfo.additionalAudioSource?.toUri() ?: Uri.EMPTY
                    } else {
                        Log.w(TAG, "Pip video does not have audio!")
                        Uri.EMPTY
                    }
                }

                // Each segment records the speed in effect when the result arrives. The music
                // offset in onReady and the totals used by every limit depend on this.
                recordedVideos.stack.push(
                    CameraVideoDetails(
                        durationMs = videoInfo.durationMs,
                        speed = getVideoRecordSpeed().value,
                        sourceUri = videoInfo.videoSource.toUri(),
                        pipApplied = pipVideoUri != null,
                        additionalAudioSourceUri = audioSource,
                        containsAudio = videoInfo.containsAudio
                    )
                )
                // The session is refreshed off the main thread and posted when available.
                viewModelScope.launch(
                    Dispatchers.defaultDispatcher()
                ) {
                    updateCurrentSession()
                }
            }
            // The recorder's time limit always matches the current stack total, including after a
            // zero-length result.
            sdkManagerProvider.provide().setTimeLimit(recordedVideos.getTotalDuration())
            toolMode = ToolMode.Filter2
            updateUiState()
            recordedDurations.value = ConsumableEvent(recordedVideos.getSegments().map { it.durationMs })
            recordingProgress = 0
            isFirstFrame = true
            recordingFinishedLiveData.value = ConsumableEvent(Unit)
        }
    }

    /**
     * The default state.
     */
    var cameraState = CameraStates()
    // canTakePhotoWithoutGallery works only in Fullscreen. updateUiState and a Ready state both
    // put this back to Fullscreen.
    var screenState: ScreenState = ScreenState.Fullscreen

    // Current recording state.
    var toolMode: ToolMode = ToolMode.Filter2

    // Runs after every property declared above it but before those declared below it. Code reached
    // from here, such as updateUiState and updateRecordButtonEnabled, must use only the earlier
    // members.
    init {
        // With pip, the layout starts Collapsed. Without pip, it starts with the first supported
        // feature, or Collapsed when none is supported.
        val initialLayoutState =
            (if (isLicensedWithPip()) null else recordingModesProvider.getSupportedFeatures().firstOrNull())
                ?: LayoutState.Collapsed
        layoutStateLiveData.value = ConsumableEvent(initialLayoutState)
        updateUiState()
        // The mute config for the active mode becomes the initial lock flag for the record button.
        updateRecordButtonEnabled(
            if (isLicensedWithPip()) muteMicConfig.muteInPipMode else muteMicConfig.muteInNormalMode
        )
    }

    /**
     * Resolves image for [VideoBackgroundEffect].
     */
    fun resolveImageState(background: EffectHandler): EffectParams {
        // A background file is returned only for a VideoBackgroundEffect with a selected thumb.
        // Every other case gets NoBackground.
        if (background is VideoBackgroundEffect) {
            val selectedThumb = checkableThumbsHolder.selectedThumb
            if (selectedThumb != null) {
                return EffectParams.BackgroundFile(selectedThumb)
            }
        }
        return EffectParams.NoBackground
    }

    /**
     * Collects the applied mask, color filter, speed and timer for analytics.
     */
    fun collectEffectParams(): List<String> {
        val params = ArrayList<String>()
        // A mask is reported when it differs from the normal mask or while the loading state's
        // content is true. Only the last path segment is kept, so "a/b/m" becomes "mask:m".
        val isMaskChanged = arEffectHandler.currentEffect != arEffectHandler.normalMaskEffect
        if (isMaskChanged || arEffectHandler.loadingState.value?.content == true) {
            effectHandlerLiveData.value?.let { effectHandler ->
                params.add("mask:" + effectHandler.effectInfo.path.substringAfterLast("/"))
            }
        }
        if (arEffectHandler.selectedEffect != arEffectHandler.normalLutEffect) {
            params.add("color:" + arEffectHandler.selectedEffect.uri.substringAfterLast("/"))
        }
        val currentSpeed = videoRecordSpeed.value ?: DEFAULT_CAMERA_SPEED
        // A speed with no matching CameraSpeed entry is reported with X1's label.
        val cameraSpeed = CameraSpeed.values().firstOrNull { it.speed == currentSpeed } ?: CameraSpeed.X1
        val speedName = getApplication<Application>().getString(cameraSpeed.textRes)
        params.add("speed:$speedName")
        params.add("timer:$timerEnabled")
        return params
    }

    // Recomputes every control flag from the config, pip licensing, layout, facing and the clip
    // stack. It stores the flags in cameraState, publishes them as a Ready screen state, and moves
    // Landscape back to Fullscreen and Speed2 back to Filter2.
    fun updateUiState() {
        // The flag passed as isBeautyVisible needs a beauty mask in the config, no pip and the
        // Collapsed layout.
        val chunkProc = !cameraConfig.fenriroMaskBeauty.isNullOrEmpty() && !isLicensedWithPip() &&
            layoutStateLiveData.value?.content == LayoutState.Collapsed
        val cameraFacingChangeable = cameraConfig.supportsMultiRecords && !isLicensedWithPip()
        val muteAudioVisible = if (cameraConfig.supportsMuteMic) {
            layoutStateLiveData.value?.content == LayoutState.Collapsed
        } else {
            false
        }
        // Passed as isPipMode, so it is true exactly when pip is licensed and a pip clip exists.
        val isRecordButtonEnabled = isLicensedWithPip()
        val videoSpeedVisibility = if (isSpeedSelectable()) View.VISIBLE else View.GONE
        val realTimePlayback = cameraConfig.showCameraInfoAndPerformance
        val systemTheme = timerStateProvider.hasSelectedFilter()
        val hasBeauty = cameraConfig.supportsGallery
        // The flashlight control is shown only for the back camera, when the config supports a
        // flashlight.
        val tintCameraButton = cameraConfig.supportsFlashlight && cameraFacing.value == Facing.BACK
        val hasSavedPhotos = cameraConfig.hasMasksAssetsPath() && !cameraConfig.fenriroMaskBeauty.isNullOrEmpty()
        val hasEmbeddedMusic = hasSavedPhotos && arEffectHandler.sdkManagerProvider.provide().isEffectsSupported()
        val hasVideos = cameraConfig.hasMasksAssetsPath() && arEffectHandler.sdkManagerProvider.provide().isEffectsSupported()
        val isVideoRecorderVisible = !cameraConfig.fenriroMasksAssetsPath.isNullOrEmpty()
        // The music and reset controls both need at least one recorded clip and support for
        // external music.
        val hasAudioTrack = !recordedVideos.stack.isEmpty() && cameraConfig.supportsExternalMusic
        // The speed-recording control appears only after recordedVideos reaches its minimum total
        // duration.
        val recordingDurationVisible = cameraConfig.supportsSpeedRecording && recordedVideos.hasMinimumDuration()
        val hasVoiceEffect = !recordedVideos.stack.isEmpty() && cameraConfig.supportsExternalMusic
        val cameraState = CameraStates(
            isRecordEnabled = true,
            isBeautyVisible = chunkProc,
            isMultiRecordsVisible = cameraFacingChangeable,
            isMuteMicVisible = muteAudioVisible,
            isPipMode = isRecordButtonEnabled,
            speedVisibility = videoSpeedVisibility,
            isCameraInfoVisible = realTimePlayback,
            isTimerSelected = systemTheme,
            isGalleryVisible = hasBeauty,
            isFlashlightVisible = tintCameraButton,
            controlsVisibility = View.VISIBLE,
            isMasksVisible = hasEmbeddedMusic,
            isBeautyMasksVisible = hasVideos,
            isMasksPathVisible = isVideoRecorderVisible,
            isMusicVisible = hasAudioTrack,
            isSpeedRecordingVisible = recordingDurationVisible,
            isResetVisible = hasVoiceEffect,
            recordButtonVisibility = View.VISIBLE
        )
        this.cameraState = cameraState
        screenStateLiveData.value = CameraScreenState.CameraScreenStateReady(cameraState)

        if (screenState == ScreenState.Landscape) {
            screenState = ScreenState.Fullscreen
        }

        if (toolMode == ToolMode.Speed2) {
            toolMode = ToolMode.Filter2
        }
    }

    /**
     * Switches the camera facing and stores it in preferences.
     */
    fun switchFacing(newFacing: Facing) {
        // Stores the choice under the same key that the cameraFacing initialiser reads, so the
        // next screen opens on this facing.
        cameraFacingManager.cameraPreference.preferences.writePreference(
            "PREFERENCE_FACING",
            newFacing == Facing.FRONT
        )
        sdkManagerProvider.provide().setFacing(newFacing)
        cameraFacing.value = newFacing
    }

    // Stores the lock flag, then enables the button if it was already enabled, or if pip is
    // licensed and not locked. Once enabled, it is never disabled here; from false with pip and
    // enable=true, it stays false.
    fun updateRecordButtonEnabled(enable: Boolean) {
        isRecordingLocked.value = enable
        val isEnabled = recordButtonEnabled.value ?: false
        val isLocked = isRecordingLocked.value ?: false
        recordButtonEnabled.value = isEnabled || isLicensedWithPip() && !isLocked
    }

    /**
     * Sets up preview params.
     *
     * @param value new preview size params.
     */
    fun setPreviewSize(value: ScreenSizeParams) {
        // The rebuild is skipped for an equal size. When no item is checked, indexOfFirst gives -1
        // and max turns that into 0.
        if (previewSize != value) {
            previewSize = value
            val currentIndex = previewItems.value.orEmpty().indexOfFirst { it.checked }
            previewItems.value = buildPreviewItems(max(0, currentIndex))
        }
    }

    fun startVideoRecording() {
        val mode = toolMode
        // Only Effects2 or Speed2 starts a clip. setCameraState with Recording sets Effects2 just
        // before calling this, and success moves the mode to Timer2.
        if (mode is ToolMode.Effects2 || mode is ToolMode.Speed2) {
            isProcessingLiveData.value = ConsumableEvent(true)
            viewModelScope.launch(Dispatchers.defaultDispatcher()) {
                recordingStartedLiveData.postValue(ConsumableEvent(Unit))
            }
            // With supportsMuteMic, the mic is captured unless recording is locked. Otherwise it
            // is captured only when the music player is not prepared.
            val isCaptureMic = if (cameraConfig.supportsMuteMic) {
                !(isRecordingLocked.value ?: false)
            } else {
                !audioPlayer.isPrepared()
            }

            // Plain capture is used when no music is prepared and pip is off. Captured audio with
            // music or pip uses the echo-cancelling mode.
            val micParams = when {
                !isCaptureMic -> CaptureMicParams.NO_CAPTURE
                !audioPlayer.isPrepared() && !isLicensedWithPip() -> CaptureMicParams.CAPTURE
                else -> CaptureMicParams.CAPTURE_WITH_ECHO_CANCELER
            }
            if (isLicensedWithPip()) {
                val audioVolume = if (micParams.shouldCaptureMic) {
                    val audioManager = getApplication<Application>().applicationContext
                        .getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    // The music stream level is a fraction of its maximum. For example, 6 of 15
                    // gives 0.4, so the pip clip plays at 0.3, while 12 of 15 gives 0.8 and plays
                    // at 0.2. The ranges meet at 0.5, where the first branch wins, and without mic
                    // capture the volume is 1.
                    val current = (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() /
                        audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)).toDouble()
                    when {
                        current in 0.0..0.5 -> 0.3f
                        current in 0.5..0.75 -> 0.25f
                        else -> 0.2f
                    }
                } else {
                    1f
                }
                // The volume is written into the shared pip params before they are handed to the
                // recorder.
                predefinedPictureInPictureVideo.playbackVolume = audioVolume
                sdkManagerProvider.provide().setPipSource(predefinedPictureInPictureVideo)
            }

            // Each clip goes to the session's output file, named with the current date, at the
            // current speed.
            sdkManagerProvider.provide().startRecording(
                cameraSessionHelper.getOutputFile(),
                pipMediaHelper.formatCurrentDate(),
                micParams,
                getVideoRecordSpeed().value,
                false
            )
            toolMode = ToolMode.Timer2
        }
    }

    /**
     * Sends an effect event to analytics.
     * @param eventName name of the event
     * @param maskName name of the mask
     */
    fun sendEffectEvent(eventName: String, maskName: String) {
        // Every event is tagged with the "camera" source.
        arEffectHandler.trackEvent(eventName, maskName, "camera")
    }

    /**
     * Builds and obtains a new list for previews depending on the specified checked item.
     *
     * @param checkedItemPosition selected item.
     */
    fun buildPreviewItems(checkedItemPosition: Int): List<CheckableData<PipLayout>> =
        pipLayoutProvider.loadEffects(previewSize.topOffset, previewSize.renderSize).withIndex()
            .map { item -> CheckableData(item.value, item.index == checkedItemPosition) }

    // Releases the AR handler and the recorder before the base class clears the view model.
    override fun onCleared() {
        arEffectHandler.onCleared()
        sdkManagerProvider.clear()
        super.onCleared()
    }

    /**
     * Returns the maximum possible duration for the video to be recorded.
     */
    fun getMaxRecordingDuration(): Long {
        // With pip, the result is the smaller of the config limit and the pip duration, so 60000
        // with a 20000 pip clip gives 20000. Without pip, looping music or a fallbackDuration of 0
        // keep the config limit; otherwise the smaller of the config limit and fallbackDuration is
        // used.
        val maxDuration = cameraConfig.maxRecordedTotalVideoDurationMs
        val limit = pipMedia?.durationMs ?: run {
            if (musicPlaybackParams.isLooping()) return maxDuration
            fallbackDuration.takeIf { it != 0L } ?: return maxDuration
        }
        return min(maxDuration, limit)
    }

    /**
     * Determines whether the current user can use pip functionality or not.
     */
    fun isLicensedWithPip(): Boolean =
        FenriroLicenseManager.isLicenseValid && pipMedia != null

    /**
     * Notifies [screenStateLiveData] observers about current screen state and ui params.
     */
    fun setCameraState(state: CameraScreenState) {
        // Loading and Idle hide the controls and the record button. The capture, timer and preview
        // variants keep the speed control INVISIBLE when speed is selectable and GONE otherwise,
        // and the timer variants carry their timerEntry along. Ready is passed through after the
        // screen is reset to Fullscreen, and any other state is published unchanged.
        val newState = when (state) {
            is CameraScreenState.CameraScreenStateLoading -> CameraScreenState.CameraScreenStateLoading(
                CameraStates(
                    isCameraInfoVisible = cameraConfig.showCameraInfoAndPerformance,
                    isGalleryVisible = cameraConfig.supportsGallery,
                    isFlashlightVisible = cameraConfig.supportsFlashlight && cameraFacing.value == Facing.BACK,
                    controlsVisibility = View.INVISIBLE,
                    recordButtonVisibility = View.INVISIBLE
                )
            )

            is CameraScreenState.CameraScreenStateIdle -> CameraScreenState.CameraScreenStateIdle(
                CameraStates(
                    isCameraInfoVisible = cameraConfig.showCameraInfoAndPerformance,
                    isGalleryVisible = cameraConfig.supportsGallery,
                    isFlashlightVisible = cameraConfig.supportsFlashlight && cameraFacing.value == Facing.BACK,
                    controlsVisibility = View.INVISIBLE,
                    recordButtonVisibility = View.INVISIBLE
                )
            )

            is CameraScreenState.CameraScreenStateCapture -> CameraScreenState.CameraScreenStateCapture(
                CameraStates(
                    isRecordEnabled = true,
                    speedVisibility = if (isSpeedSelectable()) View.INVISIBLE else View.GONE,
                    isCameraInfoVisible = cameraConfig.showCameraInfoAndPerformance,
                    controlsVisibility = View.VISIBLE
                )
            )

            is CameraScreenState.CameraScreenStateTimer -> CameraScreenState.CameraScreenStateTimer(
                state.timerEntry,
                CameraStates(
                    isRecordEnabled = true,
                    speedVisibility = if (isSpeedSelectable()) View.INVISIBLE else View.GONE,
                    isCameraInfoVisible = cameraConfig.showCameraInfoAndPerformance
                )
            )

            is CameraScreenState.CameraScreenStatePreview -> CameraScreenState.CameraScreenStatePreview(
                CameraStates(
                    isRecordEnabled = true,
                    speedVisibility = if (isSpeedSelectable()) View.INVISIBLE else View.GONE,
                    isCameraInfoVisible = cameraConfig.showCameraInfoAndPerformance,
                    controlsVisibility = View.VISIBLE
                )
            )

            is CameraScreenState.CameraScreenStateTimerPreview -> CameraScreenState.CameraScreenStateTimerPreview(
                state.timerEntry,
                CameraStates(
                    isRecordEnabled = true,
                    speedVisibility = if (isSpeedSelectable()) View.INVISIBLE else View.GONE,
                    isCameraInfoVisible = cameraConfig.showCameraInfoAndPerformance
                )
            )

            is CameraScreenState.CameraScreenStateReady -> {
                screenState = ScreenState.Fullscreen
                state
            }

            else -> state
        }
        screenStateLiveData.value = newState
    }

    fun canTakePhoto(): Boolean {
        // Free bytes at the output path are turned into bits and divided by the bitrate for the
        // preview size and speed, with a 0.8 margin. For example, 1,000,000,000 bytes at a bitrate
        // of 8,000,000 gives floor(800) = 800 s, stored as 800000 ms.
        val freeSpaceSize = StatFs(cameraSessionHelper.getOutputFile().path).availableBytes * 8f
        val videoSize = getPreviewSize()
        val videoBitrate = RecordingParams.bitrateWithHeadroom(
            videoSize.width,
            videoSize.height,
            getVideoRecordSpeed().value
        )
        val maxFilterDurationSeconds = floor(freeSpaceSize / videoBitrate * 0.8f).toLong()
        // Stored in every mode, because onProgress checks recording progress against it.
        maxRecordingDuration = TimeUnit.MILLISECONDS.convert(maxFilterDurationSeconds, TimeUnit.SECONDS)

        var result = false
        // Checks availability to record.
        if (toolMode is ToolMode.Filter2) {
            val currentRecordDuration = recordedVideos.getTotalDuration()
            val maxDuration = getMaxRecordingDuration()
            val minChunkDuration = cameraConfig.minRecordedChunkVideoDurationMs

            // Needs more than one minimum chunk of time left and a free-space duration longer than
            // a chunk. For example, a 60000 limit, a 1000 chunk and 59500 recorded gives 59500 <
            // 59000, which is false, so a NoTime error is published.
            result = currentRecordDuration < maxDuration - minChunkDuration &&
                    maxRecordingDuration > minChunkDuration
            if (!result) {
                // Not enough time
                takePhotoErrorLiveData.value = ConsumableEvent(TakePhotoNoTimeException())
            }
        }
        // Outside Filter2 the result is false and no error is published.
        return result
    }

    fun canTakePhotoWithoutGallery(): Boolean {
        var result = false
        if (screenState == ScreenState.Fullscreen) {
            val currentRecordDuration = recordedVideos.getTotalDuration()
            val maxRecordingDuration = getMaxRecordingDuration()
            // The slideshow clip must fit in the remaining time. For example, a 60000 limit with
            // 57000 recorded leaves 3000, which is enough for a 3000 clip.
            result = slideshowVideoDurationProvider.getDurationMs() <= maxRecordingDuration - currentRecordDuration
            if (!result) {
                // Not enough time
                takePhotoErrorLiveData.value = ConsumableEvent(TakePhotoNoTimeException())
            }
            if (result) {
                val imageDurationMs = slideshowVideoDurationProvider.getDurationMs()
                // A false result from trySetSpeed is reported as a lack of space.
                result = cameraSessionHelper.trySetSpeed(imageDurationMs, 1f)
                if (!result) {
                    // Not enough space
                    takePhotoErrorLiveData.value = ConsumableEvent(TakePhotoNoSpaceException())
                }
            }
        }
        return result
    }

    fun setActiveAudioTrack(data: TrackData?) {
        // Assigned on the main dispatcher, so the pause triggered by clearing the track runs
        // there.
        viewModelScope.launch(Dispatchers.mainDispatcher()) {
            selectedTrackData = data
        }
    }

    fun setMicMuted(mute: Boolean) {
        isMicMuted.value = mute
        // The recorder takes an enabled flag, which is the inverse of mute.
        sdkManagerProvider.provide().setMicEnabled(!mute)
    }

    /**
     * Sets a new timer state.
     */
    fun setMusicPlaybackState(timerEntry: TimerEntry) {
        musicPlaybackState.value = timerEntry
    }

    /**
     * Stops video recording.
     */
    fun stopVideoRecording() {
        // A running clip moves to Beauty here, and its onResult later sets Filter2. Any other mode
        // goes straight to Filter2 without calling the recorder.
        if (toolMode == ToolMode.Timer2) {
            toolMode = ToolMode.Beauty

            isProcessingLiveData.value = ConsumableEvent(false)
            sdkManagerProvider.provide().stopRecording()
            viewModelScope.launch(Dispatchers.defaultDispatcher()) {
                audioPlayer.pause()
            }
            // Cleared so a threshold set for one clip does not stop the next one.
            stopThreshold = 0
        } else {
            toolMode = ToolMode.Filter2
        }
    }

    fun updateCurrentSession() {
        viewModelScope.launch(Dispatchers.defaultDispatcher()) {
            // Only a non-null session is posted.
            cameraSessionHelper.getSession()?.let { sessionLiveData.postValue(ConsumableEvent(it)) }
        }
    }

    fun applySelectedBackground(galleryResource: MediaItem) {
        selectedGalleryResource = galleryResource
        viewModelScope.launch(Dispatchers.defaultDispatcher()) {
            // The background change runs on the default dispatcher after the selection is stored.
            arEffectHandler.applyBackground(galleryResource)
        }
    }

    fun cancelLut() {
        viewModelScope.launch(Dispatchers.defaultDispatcher()) {
            arEffectHandler.reset()
        }
    }

    fun cancelMask() {
        viewModelScope.launch(Dispatchers.defaultDispatcher()) {
            arEffectHandler.disableEffect()
        }
    }

    // Recordings are cleared on the default dispatcher before recordingLiveData is posted with
    // true.
    fun clearLastSession() {
        viewModelScope.launch(Dispatchers.defaultDispatcher()) {
            cameraSessionHelper.clearAllRecordings()
            recordingLiveData.postValue(ConsumableEvent(true))
        }
    }

    /**
     * Returns the maximum available time value to record a video.
     */
    fun getRemainingRecordingTime(): Long = (getMaxRecordingDuration() - recordedVideos.getTotalDuration())

    // The same size feeds the initial previewSize, the bitrate in canTakePhoto and the width
    // passed to saveFrame.
    fun getPreviewSize(): Size {
        return mediaSizeResolver.computeSize(
            videoResolution = mediaResolutionProvider.getHighResolution(),
            ratio = aspectRatioProvider.provide()
        )
    }

    /**
     * Returns true if pip mode is off and both layout states are supported.
     */
    fun isSpeedSelectable(): Boolean =
        if (isLicensedWithPip()) {
            false
        } else {
            // Both layout states must be among the supported features; supporting only one of them
            // hides the speed control.
            recordingModesProvider.getSupportedFeatures().containsAll(listOf(LayoutState.Collapsed, LayoutState.Expanded))
        }

    fun getVideoRecordSpeed(): Speed =
        videoRecordSpeed.value ?: throw IllegalStateException("'speed' must be set!")

    fun makeVideoFromBitmap(bitmap: Bitmap) {
        // The bitmap is converted on the default dispatcher, and the results are applied on the
        // main dispatcher because they set LiveData values.
        viewModelScope.launch(Dispatchers.defaultDispatcher()) {
            // the photo's clip follows the recorded clips, as a finished recording does (onResult)
            val video = imageToVideoMaker.resolveBitmap(bitmap)
            withContext(Dispatchers.mainDispatcher()) {
                // the shot is processed (Processing and TakePhoto since the release): the camera is back, as after a clip,
                // and back and the close button act again
                photoState = PhotoState.Ready
                // The screen returns to the camera even when the conversion gives null; only the
                // clip handling below is skipped.
                setCameraState(CameraViewState.Camera())
                if (video == null) return@withContext
                recordedVideos.stack.push(video)
                // Keeps the recorder's time limit equal to the stack total, as onResult does for
                // recorded clips.
                sdkManagerProvider.provide().setTimeLimit(recordedVideos.getTotalDuration())
                updateUiState()
                recordedDurations.value = ConsumableEvent(recordedVideos.getSegments().map { it.durationMs })
            }
        }
    }

    fun onEffectActivated() {
        viewModelScope.launch(Dispatchers.defaultDispatcher()) {
            arEffectHandler.onEffectActivated()
        }
    }

    fun prepareResourcesForBackground() {
        viewModelScope.launch(Dispatchers.defaultDispatcher()) {
            checkableThumbsHolder.prepareResources()
        }
    }


    // The camera screen's state (CameraFragment): what it shows, the photo and clip being taken,
    // and the switches of its option buttons.

    val cameraStateLiveData = MutableLiveData<CameraViewState>(CameraViewState.Camera())
    // makeVideoFromBitmap sets this back to Ready once a photo has been handled.
    var photoState: PhotoState = PhotoState.Ready
    var shouldStartPhoto = false
    // canStartVideoRecording needs Idle. setCameraState with Recording starts a clip only from
    // Starting and then sets Recording.
    var videoRecordingState: VideoRecordingState = VideoRecordingState.Idle
    /** A stop of the running clip is queued on [mainHandler] (the clip ends when the time left is used up). */
    var isStopScheduled = false
    /** Milliseconds recorded by the running clip. */
    val recordedDurationMs: Long
        get() = recordingProgress.toLong()
    // The flag is cleared before the stop so that a new stop can be queued while this one runs.
    val stopRecordingRunnable = Runnable {
        isStopScheduled = false
        stopVideoRecording()
    }
    val cameraActiveLiveData = MutableLiveData<Boolean>()
    // Starts in Video mode. onRecordModeSelected replaces it with the constant at the chosen
    // position.
    val recordModeLiveData = MutableLiveData(ConsumableEvent(RecordMode.Video))
    val beautyEnabledLiveData = MutableLiveData(ConsumableEvent(false))
    // The value depends only on whether a beauty mask is configured. effectAllowed decides only
    // when a new value is emitted.
    val beautyStateLiveData: LiveData<Boolean> = effectAllowed.map { !cameraConfig.fenriroMaskBeauty.isNullOrEmpty() }
    val flashlightLiveData = MutableLiveData(false)
    /** The flashlight's new state, for the host (OnActionCallback.onFlashlightChanged). */
    val cameraErrorLiveData = MutableLiveData<ConsumableEvent<Boolean>>()
    // Starts from the config's gallery support. requestGalleryPermission sets it to true.
    val galleryStateLiveData = MutableLiveData(cameraConfig.supportsGallery)
    val pipHeadphonesLiveData = MutableLiveData<ConsumableEvent<Boolean>>()
    val renderFpsLiveData = MutableLiveData<Int>()
    val cameraFpsLiveData = MutableLiveData<Int>()
    /** The sensor's ISO and exposure time (ms) of the last frame, shown with the debug info. */
    val captureInfoLiveData = MutableLiveData<Pair<Float, Float>>()
    val noSpaceLiveData = MutableLiveData<ConsumableEvent<Unit>>()
    /** The camera is left: with the clips cleared (true) or kept (false). */
    val recordingLiveData = MutableLiveData<ConsumableEvent<Boolean>>()
    var pipEnabled = true
    var openedFromEditor = false
    // Returns the constructor's cameraMode value unchanged.
    val maxGallerySelection: Int
        get() = cameraMode
    // Starts from the config flag. switchDebugInfo flips it and republishes the debug text.
    private var debugInfoVisible = cameraConfig.showCameraInfoAndPerformance

    fun setCameraState(state: CameraViewState) {
        // The state is published before any recording or photo work starts.
        cameraStateLiveData.value = state
        when (state) {
            is CameraViewState.Recording -> if (videoRecordingState == VideoRecordingState.Starting) {
                toolMode = ToolMode.Effects2
                startVideoRecording()
                videoRecordingState = VideoRecordingState.Recording
                isRecordingLiveData.value = true
            }
            is CameraViewState.TakePhoto -> sdkManagerProvider.provide()
                .saveFrame(cameraSessionHelper.getOutputFile().toUri(), arEffectHandler.currentEffect.name, getPreviewSize().width)
            else -> Unit
        }
    }

    /** A clip can start when none is running and at least the shortest clip still fits, with room on the disk and time for it. */
    fun canStartVideoRecording(): Boolean {
        if (videoRecordingState != VideoRecordingState.Idle) return false
        // For example, 800 ms left with a 1000 ms minimum chunk refuses to start.
        if (getRemainingRecordingTime() < cameraConfig.minRecordedChunkVideoDurationMs) return false
        // Free space is measured on the output path itself if it is a directory, otherwise on its
        // parent, or on the path when there is no parent.
        val outputDir = cameraSessionHelper.getOutputFile().let { if (it.isDirectory) it else it.parentFile ?: it }
        // The disk check applies only when the directory exists. Zero free bytes raises
        // noSpaceLiveData and refuses the start.
        if (outputDir.exists() && StatFs(outputDir.path).availableBytes <= 0L) {
            noSpaceLiveData.value = ConsumableEvent(Unit)
            return false
        }
        // canTakePhoto sets the free-space limit that the recording's progress is checked against (as the hands-free
        // start does); in Filter2 its answer (and its error) decides
        return canTakePhoto() || toolMode !is ToolMode.Filter2
    }

    fun switchFacing() {
        // A null facing counts as back, so the camera switches to front.
        switchFacing(if (cameraFacing.value == Facing.FRONT) Facing.BACK else Facing.FRONT)
    }

    fun switchFlashlight() {
        // A null value counts as off, so the first call turns the flashlight on.
        val enabled = !(flashlightLiveData.value ?: false)
        flashlightLiveData.value = enabled
        sdkManagerProvider.provide().setFlashlight(enabled)
        cameraErrorLiveData.value = ConsumableEvent(enabled)
    }

    fun switchMicMuted() {
        setMicMuted(!(isMicMuted.value ?: false))
    }

    fun switchBeauty() {
        beautyEnabledLiveData.value = ConsumableEvent(!(beautyEnabledLiveData.value?.content ?: false))
    }

    fun switchDebugInfo() {
        debugInfoVisible = !debugInfoVisible
        // While hidden, the debug text is cleared. While shown, it lists the current effect
        // parameters, one per line.
        debugMessageLiveData.value = if (debugInfoVisible) collectEffectParams().joinToString("\n") else ""
    }

    fun hideConfigViewer() {
        setCameraState(CameraViewState.Camera())
    }

    fun showColorEffects() {
        setCameraState(CameraViewState.Effects(1000))
    }

    fun showMasks() {
        setCameraState(CameraViewState.Effects(1001))
    }

    fun showSpeedSelection() {
        // Speed2 is set before updateUiState, which moves Speed2 back to Filter2 before the
        // selection state is published.
        toolMode = ToolMode.Speed2
        updateUiState()
        setCameraState(CameraViewState.SpeedSelection())
    }

    /** The timer button: the timer handler (the hands-free dialog, or the next countdown) acts for the camera. */
    fun showTimerSettings() {
        // Returns silently when the host is gone, is not a CameraHandler, or has no view with the
        // timer button. The current playback state is used, or TimerEntry(0L) when none has been
        // set.
        val camera = cameraHost?.get() as? CameraHandler ?: return
        val timerButton = (camera as Fragment).view?.findViewById<TitledImageView>(R.id.cameraOverlayTimerBtn) ?: return
        timerActionProvider.bindFilter(camera, musicPlaybackState.value ?: TimerEntry(0L), timerButton)
    }

    fun onRecordModeSelected(position: Int) {
        // The position must be a valid index into RecordMode's constants, or the array access
        // throws.
        recordModeLiveData.value = ConsumableEvent(RecordMode.values()[position])
    }

    /** The track for the next clips; none stops the player. */
    fun selectTrack(trackData: TrackData?) {
        // The holder is updated at once. The view model's own selection follows on the main
        // dispatcher, where clearing the track pauses the player.
        audioTrackHolder.setTrack(trackData)
        setActiveAudioTrack(trackData)
    }

    /** Opens the music source (the audio browser) over the camera; the picked track is selected. */
    fun openMusic() {
        // Returns without action when no host is attached or the fragment has been collected. A
        // result that needs UI is launched with a callback that selects the picked track, direct
        // content is selected at once, and a null result is only logged.
        val hostRef = cameraHost ?: return
        val host = hostRef.get() ?: return
        when (val result = musicTrackProvider.prepareResult(getApplication(), android.os.Bundle())) {
            is UiRequestHandler.UiResult.RequestUi -> musicTrackProvider.launchRequest(hostRef, result.intent) { selectTrack(it) }
            is UiRequestHandler.UiResult.Content -> selectTrack(result.content)
            null -> Log.w(TAG, "no music source for ${host.javaClass.simpleName}")
        }
    }

    // Kept as a weak reference so the view model does not hold the fragment. attachHost must be
    // called before openMusic or showTimerSettings can act.
    private var cameraHost: java.lang.ref.WeakReference<Fragment>? = null

    fun attachHost(host: java.lang.ref.WeakReference<Fragment>) {
        cameraHost = host
        // The media content provider receives the same host reference.
        mediaContentProvider.attachHost(host)
    }

    fun onBackgroundGalleryClicked() {
        prepareResourcesForBackground()
    }

    fun requestGalleryPermission() {
        galleryStateLiveData.value = true
    }

    fun resumeEffects() {
        // Only a pending effect is reapplied; with none, nothing happens.
        arEffectHandler.pendingEffect?.let { arEffectHandler.applyEffect(it) }
    }

    fun toggleBgSeparationSelection(item: MediaItem) {
        // Runs on viewModelScope's default main dispatcher and passes its coroutine scope, the
        // item and this view model.
        viewModelScope.launch { toggleBgSeparationSelectionLaunch(this, item, this@CameraViewModel) }
    }

    /** A LUT (colour effect) from [uri] is put on the camera; an empty one takes it off. */
    fun applyLutEffect(uri: String) {
        sdkManagerProvider.provide().setOverlay(uri.ifEmpty { null }, null)
    }

    /** The LUT's strength, 0 to 1, as the intensity slider last set it. */
    var lutIntensity = 1f

    fun applyLutEffectIntensity(intensity: Float) {
        // Only records the value in lutIntensity.
        lutIntensity = intensity
    }


    // Either no source or a content source carrying its uri, delivered as a ConsumableEvent
    // through sourceStateLiveData.
    sealed class SourceState {
        object Empty : SourceState()
        data class Content(val sourceUri: Uri) : SourceState()
    }

    companion object {

        private const val TAG = "CameraViewModel"

        /**
         * The initial record speed, and the fallback when collectEffectParams finds no speed set.
         */
        val DEFAULT_CAMERA_SPEED = Speed.X1
    }
}
