/*
 * Runs the camera screen: it owns the preview SurfaceView and the CameraOverlayView, turns taps,
 * gestures and back presses into calls on a CameraViewModel shared with the activity and on the
 * camera controller from sdkManagerProvider.provide(), and redraws the overlay from the
 * ViewModel's LiveData. The lifecycle sets the order of work: onAttach resolves the host callbacks
 * and back handling, onCreate hands the ViewModel a weak host reference, onViewCreated configures
 * the controller, wires the overlay and registers observers, onResume and onPause start and stop
 * the camera, and onDestroyView releases the surface and the view cache. Record-button events go
 * through a small state machine on videoRecordingState, and completeRecording hands the recorded
 * segments and the selected track to the host.
 */
package com.fenriro.sdk.cameraui.ui

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.view.WindowInsets
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.TooltipCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toFile
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.fenriro.android.sdk.camera.Facing
import com.fenriro.sdk.alvevo.data.source.EffectNotFoundException
import com.fenriro.sdk.alvevo.data.source.EffectsServerException
import com.fenriro.sdk.alvevo.data.source.MaskNotFoundException
import com.fenriro.sdk.alvevo.data.source.NotEnoughDiskSpaceException
import com.fenriro.sdk.alvevo.ext.UnpackFileException
import com.fenriro.sdk.cameraui.data.PipConfig
import com.fenriro.sdk.cameraui.domain.BgEffectVideoException
import com.fenriro.sdk.cameraui.domain.TakePhotoNoSpaceException
import com.fenriro.sdk.cameraui.domain.TakePhotoNoTimeException
import com.fenriro.sdk.core.data.SessionType
import com.fenriro.sdk.core.data.Session
import com.fenriro.sdk.cameraui.ui.pip.PipHeadphonesDialog
import com.fenriro.sdk.cameraui.ui.pip.PipSettingsDialog
import com.fenriro.sdk.cameraui.ui.widget.CameraGesturesView
import com.fenriro.sdk.cameraui.ui.widget.CameraOverlayView
import com.fenriro.sdk.cameraui.ui.widget.TimeLineRecorderView
import com.fenriro.sdk.core.data.TrackData
import com.fenriro.sdk.core.data.TrackDataValidationResult
import com.fenriro.sdk.core.domain.OpenGalleryMode
import com.fenriro.sdk.core.domain.ScannerActionDataProvider
import com.fenriro.sdk.core.ui.SdkBaseFragment
import com.fenriro.sdk.core.ui.widget.TitledImageView
import com.fenriro.sdk.core.ui.widget.WaitDialogView
import com.fenriro.sdk.core.ui.widget.blur.BlurView
import com.selrevel.R
import com.google.android.material.tabs.TabLayout
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import app.ui.ext.EffectMarker
import app.camera.control2.CameraCallbacks as FocusAnimationProvider
import app.camera.control2.RecordingControl as RecordingAnimationProvider
import app.camera.control2.RecordingSession as TimerAnimationProvider
import app.camera.control2.TimerEntry
import app.camera.control2.CameraHandler
import app.camera.control2.ProgressCallbacks as TimerUpdateProvider
import vendor.sdk.modules.cameraui.providers.utils.formatDuration
import app.camera.control2.isFileUri
import app.camera.control2.isNetworkError
import app.camera.control2.setOnClickWithData
import app.camera.control2.getValidationMessage as toErrorMessage
import app.camera.controls.ResetAllAlertConfig
import vendor.sdk.modules.cameraui.view.BeautyEnabledObserver
import vendor.sdk.modules.cameraui.view.BeautyStateObserver
import app.camera.listeners.CameraResultObserver
import app.camera.listeners.CameraSurfaceCallback
import vendor.sdk.modules.cameraui.view.CameraViewState
import app.camera.listeners.DurationClickListener
import vendor.sdk.modules.cameraui.view.EffectsStateObserver
import vendor.sdk.modules.cameraui.view.PhotoState
import vendor.sdk.modules.cameraui.view.RecordMode
import vendor.sdk.modules.cameraui.view.TimerStateObserver
import vendor.sdk.modules.cameraui.view.VideoRecordingState
import app.camera.listeners.CameraScreenState
import app.media.util.DurationFormatter
import vendor.sdk.modules.core.data.OnGalleryResultHandler
import app.media.effects.ThrottledClickGate as ActionPerIntervalHandler
import app.media.effects.VideoBackgroundEffect as EffectActionDataProvider
import vendor.sdk.modules.core.domain.GalleryLaunchArgs
import app.media.effects.ImageLoader
import app.media.effects.MediaPermissionChecker
import gl.render.CheckableArEffect
import app.media.audio.MediaSourceInfo
import app.media.io.item.MediaItem
import app.camera.controls.PipSourceParams
import app.pip.PictureInPictureSourceParams
import kotlinx.coroutines.launch
import app.task.TabSelectCallback
import app.ui.ext.ActionListener
import vendor.sdk.modules.core.ui.CameraPermissionRequestHandler
import app.ui.ext.EffectListAdapter
import vendor.sdk.modules.core.ui.StoragePermissionListener
import app.ui.ext.ToggleListener
import app.ui.ext.TrackSelectionListener
import app.ui.ext.UiRequestHandler
import app.ui.ext.VisibilityListener
import app.ui.anim.cameraAndMicPermissions
import app.ui.anim.hasAllPermissions
import app.ui.anim.showSnackbar
import vendor.sdk.modules.core.ui.ext.showToast
import app.ui.anim.showTopToast
import app.ui.anim.mediaPermissions as storagePermissions
import app.ui.ext.nonNull
import vendor.sdk.modules.core.ui.setOneFireClickListener
import java.io.IOException
import java.lang.ref.WeakReference
import java.text.MessageFormat
import java.util.concurrent.TimeUnit
import kotlin.math.roundToLong

/**
 * The fragment itself serves the listener interfaces it implements, such as onTrackSelected,
 * onToggled, onVisibilityChanged and showChildFragment, and is passed as this to
 * DurationClickListener, the beauty, effects and timer observers and CameraResultObserver.
 */
class CameraFragment : SdkBaseFragment(), TrackSelectionListener, EffectMarker, ToggleListener, VisibilityListener, CameraHandler,
    StoragePermissionListener {

    /**
     * Host contract, looked up in onAttach first on the parent fragment and then on the context;
     * when neither implements it, the field stays null and every call through actionCallback is
     * skipped.
     */
    interface OnActionCallback : ActionListener, CameraPermissionRequestHandler {
        /**
         * Called by completeRecording when the ViewModel was not opened from the editor, with the
         * segments from recordedVideos.getSegments() and the currently selected track, which may
         * be null.
         */
        fun onVideosRecorded(recordedVideos: List<MediaSourceInfo>, track: TrackData?)

        /**
         * Called instead of onVideosRecorded when cameraViewModel.openedFromEditor is true; it
         * gets the same segment list and selected track.
         */
        fun onVideosSelected(gallerySelectedVideo: List<MediaSourceInfo>, track: TrackData?)

        fun onFlashlightChanged(enabled: Boolean)

        fun onRecordingStarted()

        fun onRecordingFinished(maxDurationReached: Boolean)
    }

    companion object {
        private const val EXTRA_AUDIO_TRACK_DATA = "EXTRA_AUDIO_TRACK_DATA"
        private const val EXTRA_PICTURE_IN_PICTURE_CONFIG = "EXTRA_PICTURE_IN_PICTURE_CONFIG"
        private const val EXTRA_SESSION_TYPE = "EXTRA_SESSION_TYPE"

        /**
         * Builds the fragment with its arguments; trackData and pipConfig may be null, while
         * sessionType is read back by a lazy property through requireArguments, which throws if no
         * arguments were set, so instances meant to run are created here.
         */
        @JvmStatic
        fun newInstance(
            trackData: TrackData?,
            pipConfig: PipConfig?,
            sessionType: SessionType
        ): CameraFragment = CameraFragment().apply {
            arguments = bundleOf(
                EXTRA_AUDIO_TRACK_DATA to trackData,
                EXTRA_PICTURE_IN_PICTURE_CONFIG to pipConfig,
                EXTRA_SESSION_TYPE to sessionType
            )
        }
    }

    /**
     * Host callback resolved in onAttach and cleared in onDetach; it is null whenever the fragment
     * is detached, which is why every use goes through a safe call.
     */
    private var actionCallback: OnActionCallback? = null

    /**
     * Receives gallery picks from openGallery; resolved and cleared on the same schedule as
     * actionCallback.
     */
    private var galleryResultHandler: OnGalleryResultHandler? = null

    /**
     * Rebuilt by updateTimeLineMode from the current maximum recording duration; onViewCreated
     * fills it before initOverlay reads it, since reading a lateinit property before that throws.
     */
    private lateinit var timeLineMode: TimeLineRecorderView.TimeLineMode

    /**
     * Mirrors isRecordingLiveData through updateExposureGestureActive; while true, taps on the
     * preview skip tap-to-focus and go to the controller's touch listener.
     */
    private var exposureGestureActive = false

    /**
     * Set from the active effect's usesTouches flag; like exposureGestureActive, it reroutes taps
     * to the effect's touch listener instead of tap-to-focus.
     */
    private var shouldHideControls = false

    /**
     * View lookups by id, filled by findViewCached and emptied in onDestroyView, so a new view
     * hierarchy never gets views from a destroyed one.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * The loader is created on first access with the activity's base context, so it may only be
     * read while the fragment is attached; initOverlay is its first reader.
     */
    private val imageLoader: ImageLoader by inject {
        parametersOf(requireActivity().baseContext)
    }

    /**
     * Three formatters of one type told apart by Koin qualifiers: the timeline one goes to the
     * overlay's timeline, the gallery one to the overlay's durationFormatter, and the interval one
     * formats the duration button's text.
     */
    private val timelineDurationFormatter: DurationFormatter by inject(named("cameraTimelineDurationFormatter"))

    private val galleryDurationFormatter: DurationFormatter by inject(named("galleryDurationFormatter"))

    private val videoTimeIntervalFormatter: DurationFormatter by inject(named("videoTimeIntervalFormatter"))

    private val mediaPermissionChecker: MediaPermissionChecker by inject()

    override val layoutResId: Int = R.layout.fragment_camera

    /**
     * Keeps the preview clear of the status bar: each inset pass copies the current preview size
     * with only topOffset replaced by the top system-window inset, so an inset of 72 px sets
     * topOffset to 72 and leaves the other fields as they were.
     */
    override val onApplyInsets: (WindowInsets) -> Unit = { insets ->
        cameraViewModel.setPreviewSize(
            cameraViewModel.previewSize.copy(
                topOffset = insets.systemWindowInsetTop
            )
        )
    }

    /**
     * Remembers the last mode passed to openGallery, so onToggled can act on the same mode once a
     * permission answer arrives, and gallery results are reported with it.
     */
    private var openGalleryMode: OpenGalleryMode = OpenGalleryMode.NORMAL

    val previewController: FocusAnimationProvider by inject()

    /**
     * Receives the overlay's control events; initOverlay installs it as the overlay's own
     * actionCallback. Most methods forward straight to the ViewModel or the camera controller.
     */
    private val overlayActionCallback = object : CameraOverlayView.ActionCallback {
        override fun onProgressChanged(progress: Int) {
            // The overlay's integer progress is used directly as the controller's zoom value, so
            // progress 5 becomes setZoom(5f).
            cameraViewModel.sdkManagerProvider.provide().setZoom(progress.toFloat())
        }

        override fun onZoomChanged(progress: Float) {
            cameraViewModel.applyLutEffectIntensity(progress)
        }

        override fun onBackgroundChanged(galleryResource: MediaItem) {
            cameraViewModel.applySelectedBackground(galleryResource)
        }

        override fun onSpeedSelected(cameraSpeed: CameraSpeed) {
            cameraViewModel.videoRecordSpeed.value = cameraSpeed.speed
            onViewsReady()
        }

        override fun canStartRecording(): Boolean = cameraViewModel.recordedVideos.hasMinimumDuration()

        // When a photo can be taken now, the photo state moves to Processing and the view state to
        // TakePhoto; otherwise a Ready photo is only marked Capturing and the UI refreshed, and
        // any other photo state leaves everything as it is.
        override fun onRecordingPause() {
            with(cameraViewModel) {
                if (canTakePhoto()) {
                    photoState = PhotoState.Processing
                    shouldStartPhoto = false
                    setCameraState(CameraViewState.TakePhoto())
                } else if (photoState == PhotoState.Ready) {
                    photoState = PhotoState.Capturing
                    updateUiState()
                }
            }
        }

        // Ignored unless the fragment is at least RESUMED, since Lifecycle.State compares by
        // declaration order; onPause itself calls stopVideoRecording when the record mode is
        // Video.
        override fun onRecordingFinished() {
            if (lifecycle.currentState >= Lifecycle.State.RESUMED) {
                with(cameraViewModel) {
                    photoState = PhotoState.Processing
                    sdkManagerProvider.provide().stopRecording()
                }
            }
        }

        override fun onRecordingCancel() {
            try {
                cameraViewModel.startVideoRecording()
            } catch (e: IOException) {
                Log.w("CameraFragment", "cannot record!", e)
            }
        }

        override fun onRecordingTimeout() {
            cameraViewModel.setCameraState(CameraViewState.Recording())
        }

        override fun getElapsedTime(): Long = cameraViewModel.cameraConfig.maxRecordedTotalVideoDurationMs

        // Record-button handler driven by videoRecordingState: taps during Starting or Stopping
        // are dropped, a Stopped recording is reset to Idle so starting the next clip takes
        // another tap, a new recording starts when the ViewModel allows one, and otherwise a
        // running recording is stopped.
        override fun onRecordingStarted() {
            with(cameraViewModel) {
                val state = videoRecordingState
                if (state !is VideoRecordingState.Starting && state !is VideoRecordingState.Stopping) {
                    if (state is VideoRecordingState.Stopped) {
                        videoRecordingState = VideoRecordingState.Idle
                        updateUiState()
                    } else if (canStartVideoRecording()) {
                        videoRecordingState = VideoRecordingState.Starting
                        shouldStartPhoto = false
                        setCameraState(CameraViewState.Recording())
                    } else if (videoRecordingState is VideoRecordingState.Recording && !isStopScheduled) {
                        if (recordedDurationMs < cameraConfig.minRecordedChunkVideoDurationMs) {
                            // stop once the clip reaches the shortest clip length
                            isStopScheduled = true
                            // Removing any pending stop first guarantees at most one
                            // stopRecordingRunnable is queued on mainHandler.
                            mainHandler.removeCallbacks(stopRecordingRunnable)
                            val recordedDuration = recordedDurationMs
                            // The time short of the shortest clip is scaled by the speed factor. For
                            // example, 1000 ms, 400 ms recorded and factor 0.5 give a delay of 300 ms.
                            val delayMs = ((cameraConfig.minRecordedChunkVideoDurationMs - recordedDuration) *
                                    getVideoRecordSpeed().value).roundToLong()
                            mainHandler.postDelayed(stopRecordingRunnable, delayMs)
                        } else {
                            // The clip is already long enough: a scheduled stop is dropped, the UI
                            // refreshed and the recording stopped at once.
                            mainHandler.removeCallbacks(stopRecordingRunnable)
                            updateUiState()
                            stopVideoRecording()
                        }
                    }
                }
            }
        }

        override fun onMusicClicked() {
            cameraViewModel.resumeEffects()
        }

        override fun getRecordingStartTime(): Long = cameraViewModel.getMaxRecordingDuration()

        override fun onBackgroundSelected(galleryResource: MediaItem) {
            cameraViewModel.toggleBgSeparationSelection(galleryResource)
        }

        override fun getRecordingDuration(): Long = cameraViewModel.getRemainingRecordingTime()
    }

    /**
     * Routes clicks in the effects list; behaviour branches on the effect's typeId, where 1000
     * goes to the ViewModel's Lut methods and 1001 to its mask methods and to the
     * arEffectHandler's mask list.
     */
    private val effectSelectionListener = object : EffectListAdapter.EffectClickListener {

        override fun onEffectClick(effect: CheckableArEffect) {
            val effectName = effect.arEffect.name

            // An unchecked effect is being applied; a checked one is being turned off.
            if (!effect.checked) {
                val arEffect = effect.arEffect
                when (arEffect.typeId) {
                    1000 -> cameraViewModel.applyLutEffect(arEffect.uri)
                    1001 -> cameraViewModel.applyMaskEffect(arEffect)
                }
                // Only 1001 effects with a non-empty name report mask_applied.
                if (effectName.isNotEmpty() && effect.arEffect.typeId == 1001) {
                    cameraViewModel.sendEffectEvent("mask_applied", effectName)
                }
            } else {
                // Cancelling goes by the overlay's current effectTypeId, not by the clicked
                // effect's typeId.
                when (findViewCached<CameraOverlayView>(R.id.cameraOverlayView).effectTypeId) {
                    1000 -> cameraViewModel.cancelLut()
                    1001 -> cameraViewModel.cancelMask()
                }
                if (effect.arEffect.typeId == 1001) {
                    cameraViewModel.sendEffectEvent("mask_canceled", effectName)
                }
            }
            when (effect.arEffect.typeId) {
                1000 -> {
                    cameraViewModel.arEffectHandler.selectCheckableEffect(effect)
                }
                1001 -> {
                    with(cameraViewModel.arEffectHandler) {
                        // The previous mask's name is read before currentEffect changes, so the
                        // cancel event names the mask that was active.
                        val currentEffectName = currentEffect.name
                        // Applying a mask makes it current and clears the handler's loading state;
                        // turning it off falls back to normalMaskEffect. submitMasksEffects then
                        // republishes the mask list either way.
                        if (!effect.checked) {
                            currentEffect = effect.arEffect
                            clearLoadingState()
                        } else {
                            currentEffect = normalMaskEffect
                        }
                        if (currentEffectName.isNotEmpty() && Uri.parse(effect.arEffect.uri) == Uri.EMPTY) {
                            trackEvent("mask_canceled", currentEffectName, "camera")
                        }
                        submitMasksEffects()
                    }
                }
            }
        }

        // A tap on a list item starts a download: the effect is marked uncheckable, stored as
        // pending for 1000 or as current for 1001, the active mask is cancelled, and the download
        // runs in viewModelScope, so it keeps going when the view is rebuilt and ends only when
        // the ViewModel is cleared.
        override fun onEffectItemClick(effect: CheckableArEffect, position: Int) {
            effect.uncheckable = true
            when (effect.arEffect.typeId) {
                1000 -> {
                    cameraViewModel.arEffectHandler.pendingEffect = effect.arEffect
                }
                1001 -> {
                    cameraViewModel.arEffectHandler.currentEffect = effect.arEffect
                }
            }
            cameraViewModel.cancelMask()
            with(cameraViewModel) {
                arEffectHandler.downloadEffect(effect, viewModelScope)
            }
        }
    }

    /**
     * Gestures from CameraGesturesView, installed in onViewCreated through
     * setCameraGestureCallback.
     */
    private val gesturesCallback = object : CameraGesturesView.CameraGestureCallback {
        override fun onZoomChanged(zoomLevel: Int) {
            cameraViewModel.sdkManagerProvider.provide().setZoom(zoomLevel.toFloat())
        }

        // A tap focuses only when no exposure gesture is active and the active effect does not use
        // touches; otherwise the raw event goes to the controller's touch listener, if one is set.
        override fun onTap(event: MotionEvent, x: Float, y: Float) {
            if (!exposureGestureActive && !shouldHideControls) {
                context?.let { context ->
                    val focusView = previewController.createView(context)!!
                    val provider = previewController
                    provider.onCameraReady()
                    // The focus view is centred on the tap with half its measured width used for
                    // both axes; a width of 120 and a tap at (300, 500) place it at (240, 440).
                    val halfWidth = (focusView.measuredWidth / 2).toFloat()
                    focusView.x = x - halfWidth
                    focusView.y = y - halfWidth
                    provider.onCameraStopped()
                }

                // A missing surface view yields 0 for width and height, and setFocusArea receives
                // those zeros.
                val viewWidth = findViewCached<SurfaceView?>(R.id.surfaceView)?.width ?: 0
                val viewHeight = findViewCached<SurfaceView?>(R.id.surfaceView)?.height ?: 0
                cameraViewModel.sdkManagerProvider.provide()
                    .setFocusArea(x, y, viewWidth, viewHeight, false)
            } else {
                cameraViewModel.sdkManagerProvider.provide().touchController.touchListener
                    ?.onTouch(findViewCached<SurfaceView>(R.id.surfaceView), event)
            }
        }

        // A double tap switches facing only when the config allows it, and goes through
        // performClick on the switch button, so it takes the same click handler and action gate as
        // a real tap.
        override fun onSwitchFacing() {
            if (cameraViewModel.cameraConfig.switchFacingOnDoubleTap) {
                findViewCached<CameraOverlayView>(R.id.cameraOverlayView)
                    .findCachedView<TitledImageView>(R.id.cameraOverlaySwitchBtn).performClick()
            }
        }
    }

    /**
     * Unsynchronized lazy read of the argument written by newInstance; the non-null cast to
     * SessionType throws if the argument is missing.
     */
    private val sessionType: SessionType by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getSerializable(EXTRA_SESSION_TYPE) as SessionType
    }

    /**
     * Null when no PipConfig was passed; then the ViewModel gets
     * PictureInPictureSourceParams.DEFAULT and initOverlay never opens the pip settings on its
     * own.
     */
    private val pipConfig: PipConfig? by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getParcelable<PipConfig>(EXTRA_PICTURE_IN_PICTURE_CONFIG)
    }

    /**
     * Registered in onAttach; handleBackNavigation turns it off before leaving the screen, so the
     * next back press reaches the dispatcher's other handlers.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBackNavigation()
        }
    }

    /**
     * Shared with the activity, so its state outlives this fragment's views; the pip parameters
     * reach the ViewModel only when it is first created, since an existing instance is returned as
     * it is.
     */
    internal val cameraViewModel: CameraViewModel by sharedViewModel {
        parametersOf(pipConfig?.let { PictureInPictureSourceParams(it.video) } ?: PictureInPictureSourceParams.DEFAULT)
    }

    /**
     * Views that receive window insets: every direct child of the parent layout except the
     * preview, the overlay and the wait dialog, plus the timeline inside the overlay. The filter
     * is a lazy sequence, so the children are read when the caller iterates.
     */
    override val insetViews: Sequence<View>
        get() {
            val parent = findViewCached<ConstraintLayout>(R.id.cameraParentView)
            val children = parent.children.filter {
                it != findViewCached<SurfaceView>(R.id.surfaceView)
                        && it != findViewCached<CameraOverlayView>(R.id.cameraOverlayView)
                        && it != findViewCached<WaitDialogView>(R.id.cameraWaitDialog)
            }
            val timeLine = findViewCached<CameraOverlayView>(R.id.cameraOverlayView)
                .findCachedView<TimeLineRecorderView>(R.id.cameraOverlayTimeLineRecorderView)

            return children.plus(timeLine)
        }

    /**
     * Refreshes the UI state; back navigation and speed selection call it to return from an open
     * panel.
     */
    override fun onViewsReady() {
        cameraViewModel.updateUiState()
        // the camera's controls come back: an open picker or effect list closes (a running clip keeps its state)
        if (cameraViewModel.videoRecordingState !is VideoRecordingState.Recording) cameraViewModel.setCameraState(CameraViewState.Camera())
    }

    /**
     * Looks the id up in the cache first, then in the fragment's view; found views are cached, a
     * miss is not, so a later call retries. The cast is unchecked, and a null result is returned
     * as it is even when T is non-null.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View?> findViewCached(id: Int): T {
        var result = viewCache[id]
        if (result == null) {
            result = view?.findViewById<View>(id)
            if (result != null) {
                viewCache[id] = result
            }
        }
        return result as T
    }

    /**
     * Rebuilds the mode from getMaxRecordingDuration; the overlay sees it only after
     * applyTimeLineMode, so once the overlay exists the two are called as a pair.
     */
    fun updateTimeLineMode() {
        timeLineMode = TimeLineRecorderView.TimeLineMode(cameraViewModel.getMaxRecordingDuration())
    }

    fun applyTimeLineMode() {
        findViewCached<CameraOverlayView>(R.id.cameraOverlayView).timeLineMode = timeLineMode
    }

    /**
     * The ViewModel and its music track provider get the fragment only through a WeakReference, so
     * the shared ViewModel holds no strong reference to it. Effect data loading starts here in
     * viewModelScope, before any view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("CameraFragment", "CameraFragment - onCreate")
        with(cameraViewModel) {
            val hostFragment = WeakReference<Fragment>(this@CameraFragment)
            attachHost(hostFragment)
            musicTrackProvider.attachHost(hostFragment)
            viewModelScope.launch { arEffectHandler.prepareData() }
        }
    }

    /**
     * Undoes what onViewCreated set up: releases the audio player and the preview surface, removes
     * the forever observer of previewItems, which would otherwise stay registered and be added
     * again with the next view, detaches the overlay, and clears the view cache only after the
     * last lookups.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        with(cameraViewModel) {
            audioPlayer.release()
            sdkManagerProvider.provide().releaseSurface()
            previewItems.removeObserver(checkableItemsLiveData)
        }
        findViewCached<ConstraintLayout>(R.id.cameraParentView)
            .removeView(findViewCached<CameraOverlayView>(R.id.cameraOverlayView))
        viewCache.clear()
    }

    /**
     * Removes the focus view, hides the preview and overlay, stops the controller with mirroring
     * off, marks the camera inactive, and ends a video recording when the record mode is Video.
     */
    override fun onPause() {
        findViewCached<ConstraintLayout>(R.id.cameraParentView)
            .removeView(previewController.createView(requireContext()))
        super.onPause()
        Log.d("CameraFragment", "CameraFragment - onPause")

        findViewCached<SurfaceView>(R.id.surfaceView).visibility = View.GONE
        findViewCached<CameraOverlayView>(R.id.cameraOverlayView).visibility = View.GONE

        with(cameraViewModel) {
            val controller = sdkManagerProvider.provide()
            controller.onStop()
            controller.setMirrored(false)
            cameraActiveLiveData.value = false
        }

        if (cameraViewModel.recordModeLiveData.value?.content == RecordMode.Video) {
            cameraViewModel.stopVideoRecording()
        }
    }

    /**
     * Adds the focus view back before anything else, resumes effects or re-activates the scanner,
     * and starts the camera if permissions are granted.
     */
    override fun onResume() {
        findViewCached<ConstraintLayout>(R.id.cameraParentView)
            .addView(previewController.createView(requireContext()))
        super.onResume()
        Log.d("CameraFragment", "CameraFragment - onResume")
        when {
            // Background effects resume only with storage permissions; the scanner branch
            // re-activates without that check.
            cameraViewModel.effectHandlerLiveData.value is EffectActionDataProvider
                    && requireActivity().hasAllPermissions(storagePermissions) -> {
                cameraViewModel.resumeEffects()
            }
            cameraViewModel.effectHandlerLiveData.value is ScannerActionDataProvider -> {
                cameraViewModel.onEffectActivated()
            }
        }

        // With camera and microphone permissions the camera starts through
        // onVisibilityChanged(true); otherwise the activity is asked, and it must implement
        // CameraPermissionRequestHandler or the cast throws.
        if (requireActivity().hasAllPermissions(cameraAndMicPermissions)) {
            onVisibilityChanged(true)
        } else {
            (requireActivity() as CameraPermissionRequestHandler).requestCameraPermissions()
        }

        findViewCached<SurfaceView>(R.id.surfaceView).visibility = View.VISIBLE
        findViewCached<CameraOverlayView>(R.id.cameraOverlayView).visibility = View.VISIBLE
    }

    /**
     * Setup order matters: the timeline mode is built first because initOverlay reads it, the
     * controller is configured before the overlay is wired, and the restored track and the speed
     * are applied after all observers exist.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("CameraFragment", "CameraFragment - onViewCreated")
        updateTimeLineMode()

        with(cameraViewModel) {
            val surfaceView = findViewCached<SurfaceView>(R.id.surfaceView)
            // CameraSurfaceCallback gets the ViewModel and is attached to the preview's surface
            // holder.
            surfaceView.holder.addCallback(CameraSurfaceCallback(this))

            with(sdkManagerProvider.provide()) {
                setPreviewSurface(surfaceView)
                // Rotation falls back to 0 when the view has no display yet, facing to BACK when
                // cameraFacing holds no value, and the pip source to
                // PictureInPictureSourceParams.DEFAULT.
                setRotation(surfaceView.display?.rotation ?: 0)
                setHardwareClass(hardwareClassProvider.getHardwareClass())
                setPreviewSize(getPreviewSize())
                setListener(cameraCallback)
                setFacing(cameraFacing.value ?: Facing.BACK)
                setPipSource(pipMedia?.params ?: PictureInPictureSourceParams.DEFAULT)
            }

            updateCurrentSession()
            // observeForever is not tied to viewLifecycleOwner, which is why onDestroyView removes
            // this observer itself.
            previewItems.observeForever(checkableItemsLiveData)
        }

        initOverlay()

        // Event-wrapped values here are unwrapped with getContentIfNotHandled, and each observer
        // acts only on a non-null result.
        cameraViewModel.sourceStateLiveData.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { state ->
                when (state) {
                    is CameraViewModel.SourceState.Empty -> {
                        findViewCached<CameraOverlayView>(R.id.cameraOverlayView).resetGalleryButton()
                    }
                    is CameraViewModel.SourceState.Content -> {
                        findViewCached<CameraOverlayView>(R.id.cameraOverlayView).bindGalleryButton(state.sourceUri)
                    }
                }
            }
        }

        // A loaded session replaces everything recorded: the stack and the timeline's views are
        // cleared, records are re-added one by one through addVideoRecord, durations and the time
        // limit are recomputed, and beauty is reapplied from its current value.
        cameraViewModel.sessionLiveData.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { loadedSession ->
                var session = loadedSession
                cameraViewModel.recordedVideos.stack.clear()
                findViewCached<CameraOverlayView>(R.id.cameraOverlayView)
                    .findCachedView<TimeLineRecorderView>(R.id.cameraOverlayTimeLineRecorderView)
                    .removeAllViews()

                // Without multi-record support the session keeps its type and music track but
                // starts with no records.
                if (!cameraViewModel.cameraConfig.supportsMultiRecords) {
                    session = Session(session.type, emptyList(), session.musicTrack)
                }
                session.videoRecords.forEach {
                    addVideoRecord(it)
                }

                updateVideoDurations()

                setBeautyEffectActive(cameraViewModel.beautyEnabledLiveData.value?.content ?: false)
            }
        }

        cameraViewModel.arEffectErrors.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { error ->
                showSnackbar(findViewCached<ConstraintLayout>(R.id.cameraParentView), errorMessage(error))
            }
        }

        // Shows the selected track on the music button and plays it. Title and artist go on two
        // lines when the button has a subtitle; otherwise "Song" and "Band" become "Song - Band"
        // with an empty subtitle, and an empty artist leaves just "Song". With no track the button
        // shows the default music description.
        cameraViewModel.currentMusicTrackId.observe(viewLifecycleOwner) { trackData ->
            findViewCached<CameraOverlayView>(R.id.cameraOverlayView).apply {
                val title = trackData?.title
                var artist = trackData?.artist
                musicTrack = title
                if (supportsMusicTrack) {
                    if (title != null && artist != null) {
                        musicIconView.setDescriptionGravity(Gravity.START)
                        if (!musicIconView.subtitleAvailable) {
                            // title and artist do not fit separately, show them in one line
                            musicTrack = title
                            if (artist.isNotEmpty()) {
                                musicTrack = "$musicTrack - $artist"
                            }
                            artist = ""
                        }
                    }

                    musicIconView.setDescription(
                        musicTrack ?: context.getString(R.string.control_description_music)
                    )
                    musicIconView.setSubtitle(artist ?: "")
                }

                updateMusicButton()
            }
            findViewCached<CameraOverlayView>(R.id.cameraOverlayView)
                .setTrackDeleteVisibility(trackData != null)

            // The player is reset or pointed at the track every time, but the track counts as
            // changed only when it differs from selectedTrackData; then the mic is muted if the
            // config mutes with an audio track and a track is set, and the timeline mode is
            // rebuilt and applied.
            val trackChanged = with(cameraViewModel) {
                if (trackData == null) {
                    audioPlayer.reset(true)
                } else {
                    audioPlayer.setVideoSource(trackData.localUri)
                }
                if (selectedTrackData == trackData) {
                    false
                } else {
                    selectedTrackData = trackData
                    setMicMuted(muteMicConfig.muteWithAudioTrack && trackData != null)
                    true
                }
            }
            if (trackChanged) {
                updateTimeLineMode()
                applyTimeLineMode()
            }
        }

        cameraViewModel.takePhotoErrorLiveData.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { error ->
                showSnackbar(findViewCached<ConstraintLayout>(R.id.cameraParentView), errorMessage(error))
            }
        }

        // The headphones dialog opens only for an event whose content is true.
        cameraViewModel.pipHeadphonesLiveData.observe(viewLifecycleOwner) { event ->
            if (event?.getContentIfNotHandled() == true) {
                PipHeadphonesDialog().show(
                    childFragmentManager,
                    "PipHeadphonesDialog"
                )
            }
        }

        // Finished durations go to the overlay both as the duration list and to end the progress
        // animation.
        cameraViewModel.recordedDurations.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { videoDurations ->
                Log.d("CameraFragment", "cameraRecordingFinished VIDEO_DURATIONS:$videoDurations")
                findViewCached<CameraOverlayView>(R.id.cameraOverlayView).setVideoDurations(videoDurations)
                findViewCached<CameraOverlayView>(R.id.cameraOverlayView).finishRecordingProgress(videoDurations)
            }
        }

        cameraViewModel.renderFpsLiveData.nonNull().observe(viewLifecycleOwner) { fps ->
            Log.d("CameraFragment", "Camera render fps = $fps")
            findViewCached<CameraOverlayView>(R.id.cameraOverlayView).setRenderFps(fps)
        }

        // A new video duration sets the interval button's text and rebuilds and applies the
        // timeline mode.
        cameraViewModel.videoDurationLiveData.nonNull().observe(viewLifecycleOwner) { length ->
            findViewCached<CameraOverlayView>(R.id.cameraOverlayView)
                .findCachedView<AppCompatTextView>(R.id.timeIntervalBtn)
                .text = videoTimeIntervalFormatter.format(length)

            updateTimeLineMode()
            applyTimeLineMode()
        }

        cameraViewModel.cameraFpsLiveData.nonNull().observe(viewLifecycleOwner) { fps ->
            Log.d("CameraFragment", "Camera frames fps = $fps")
            findViewCached<CameraOverlayView>(R.id.cameraOverlayView).setCameraFps(fps)
        }

        cameraViewModel.debugMessageLiveData.nonNull().observe(viewLifecycleOwner) { debugMessage ->
            findViewCached<CameraOverlayView>(R.id.cameraOverlayView).setCameraInfoText(debugMessage)
        }

        cameraViewModel.captureInfoLiveData.nonNull().observe(viewLifecycleOwner) { captureInfo ->
            Log.d(
                "CameraFragment",
                "Camera iso = ${captureInfo.first.toInt()} time = ${captureInfo.second.toInt()}"
            )
            // Exposure readout: the pair's first value is shown as ISO and the second as
            // milliseconds, both truncated to Int.
            val iso = captureInfo.first.toInt()
            val exposureTime = captureInfo.second.toInt()
            with(findViewCached<CameraOverlayView>(R.id.cameraOverlayView)) {
                findCachedView<TextView>(R.id.cameraOverlayExposureInfo).text = "Iso=$iso  ${exposureTime}ms"
                // The threshold is 1000 / 30 in Long division, which is 33 ms, so 40 ms shows
                // magenta and 20 ms yellow.
                val color = if (exposureTime >= TimeUnit.SECONDS.toMillis(1L) / 30) Color.MAGENTA else Color.YELLOW
                findCachedView<TextView>(R.id.cameraOverlayExposureInfo).setTextColor(color)
            }
        }

        // Only a start triggers the progress animation here; its end arrives through
        // recordedDurations.
        cameraViewModel.isRecordingChanged.nonNull().observe(viewLifecycleOwner) { started ->
            Log.d("CameraFragment", "recordingChanged STARTED: $started")
            if (started) {
                findViewCached<CameraOverlayView>(R.id.cameraOverlayView).startRecordingProgress()
            }
        }

        // The mute button is usable only at 0 recorded seconds; the overlay's remaining time is
        // getRemainingRecordingTime minus the recorded length, so 60 and 12 give 48.
        cameraViewModel.recordingSeconds.nonNull().observe(viewLifecycleOwner) { recordLength ->
            setMuteMicEnabled(recordLength == 0)
            Log.d("CameraFragment", "recordedLength: $recordLength")
            findViewCached<CameraOverlayView>(R.id.cameraOverlayView)
                .remainingTimeListener
                .invoke(cameraViewModel.getRemainingRecordingTime() - recordLength)
            findViewCached<CameraOverlayView>(R.id.cameraOverlayView)
                .setVideoRecordingProgress(recordLength.toLong())
        }

        cameraViewModel.recordModeLiveData.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let {
                findViewCached<CameraOverlayView>(R.id.cameraOverlayView).setRecordMode(it)
            }
        }

        // A new effect handler decides whether taps go to the effect; a background effect switches
        // to the front camera and shows its background only while an exposure gesture is active.
        cameraViewModel.effectHandlerLiveData.nonNull().observe(viewLifecycleOwner) { actionProvider ->
            shouldHideControls = actionProvider.effectInfo.usesTouches

            if (actionProvider is EffectActionDataProvider) {
                cameraViewModel.switchFacing(Facing.FRONT)
                findViewCached<CameraOverlayView>(R.id.cameraOverlayView)
                    .setEffectBackgroundVisible(exposureGestureActive)
            } else {
                findViewCached<CameraOverlayView>(R.id.cameraOverlayView)
                    .setEffectBackgroundVisible(false)
            }
            cameraViewModel.onEffectActivated()
        }

        cameraViewModel.galleryResources.nonNull().observe(viewLifecycleOwner) { galleryThumbs ->
            findViewCached<CameraOverlayView>(R.id.cameraOverlayView).setBackgroundMaskThumbs(galleryThumbs)
        }

        // No-space and error events show a top toast; the error is also logged.
        cameraViewModel.noSpaceLiveData.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let {
                requireContext().showTopToast(
                    findViewCached<ConstraintLayout>(R.id.cameraParentView).context
                        .getString(R.string.err_no_space_left_recording)
                )
            }
        }

        cameraViewModel.cameraErrorLiveData.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let {
                actionCallback?.onFlashlightChanged(it)
            }
        }

        cameraViewModel.errorLiveData.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let {
                requireContext().showTopToast(
                    findViewCached<ConstraintLayout>(R.id.cameraParentView).context
                        .getString(R.string.err_camera_recording)
                )
                Log.w("CameraFragment", "Camera error: $it")
            }
        }

        handleStateChanges()

        // Only a restored session re-applies the track from the arguments; without one the
        // selection is cleared.
        if (sessionType == SessionType.RESTORED_SESSION) {
            requireArguments().getParcelable<TrackData>(EXTRA_AUDIO_TRACK_DATA)?.let(::onTrackSelected) ?: cameraViewModel.selectTrack(null)
        }

        // A speed not found among CameraSpeed values falls back to X1 on the overlay.
        val videoRecordSpeed = cameraViewModel.getVideoRecordSpeed()
        findViewCached<CameraOverlayView>(R.id.cameraOverlayView).setSpeed(
            CameraSpeed.values().find { it.speed == videoRecordSpeed } ?: CameraSpeed.X1
        )
        findViewCached<CameraOverlayView>(R.id.cameraOverlayView).setCameraGestureCallback(gesturesCallback)

        cameraViewModel.cameraActiveLiveData.observe(viewLifecycleOwner) {
            actionCallback?.onRecordingFinished(it)
        }
        actionCallback?.onRecordingStarted()
    }

    /**
     * Configures the overlay once per view: capability flags from the config and license, click
     * handlers, record-mode tabs, injected providers and formatters, and the optional automatic
     * pip settings.
     */
    private fun initOverlay() {
        findViewCached<CameraOverlayView>(R.id.cameraOverlayView).apply {
            supportsAllRecordingMode = cameraViewModel.isSpeedSelectable()
            supportsFlashlight = cameraViewModel.cameraConfig.supportsFlashlight
            supportsMuteMic = cameraViewModel.cameraConfig.supportsMuteMic
            supportsPip = cameraViewModel.isLicensedWithPip()
            supportsMultiRecords = cameraViewModel.cameraConfig.supportsMultiRecords
            supportsSpeedRecording = cameraViewModel.cameraConfig.supportsSpeedRecording
            supportsSwitchFacing = cameraViewModel.cameraConfig.supportsSwitchFacing
            // External music is offered only when the config allows it and pip is not licensed.
            supportsExternalMusic =
                cameraViewModel.cameraConfig.supportsExternalMusic && !cameraViewModel.isLicensedWithPip()
            supportsGallery = cameraViewModel.cameraConfig.supportsGallery
            supportsMaxDurationSwitcher = cameraViewModel.cameraConfig.supportsVideoDurationSwitcher
            lutIntensityEnabled = false

            // One gate from Koin is handed to the overlay and to every setOnClickWithData handler
            // below.
            val actionHandler: ActionPerIntervalHandler by inject()
            actionPerIntervalHandler = actionHandler

            findCachedView<TitledImageView>(R.id.cameraOverlaySwitchBtn)
                .setOnClickWithData(actionHandler) {
                    cameraViewModel.switchFacing()
                }
            findCachedView<TitledImageView>(R.id.cameraOverlayFlashlightBtn)
                .setOnClickWithData(actionHandler) {
                    cameraViewModel.switchFlashlight()
                }

            findCachedView<TitledImageView>(R.id.cameraOverlayMuteMicBtn)
                .setOnClickWithData(actionHandler) {
                    cameraViewModel.switchMicMuted()
                }

            musicIconView.setOnClickWithData(actionHandler) {
                cameraViewModel.openMusic()
            }

            findCachedView<ImageView>(R.id.cameraOverlayMusicDeleteBtn)
                .setOnClickWithData(actionHandler) {
                    cameraViewModel.selectTrack(null)
                }

            findCachedView<TitledImageView>(R.id.cameraOverlayBeautyBtn)
                .setOnClickWithData(actionHandler) {
                    cameraViewModel.switchBeauty()
                }

            findCachedView<TitledImageView>(R.id.cameraOverlayColorEffectsBtn)
                .setOnClickWithData(actionHandler) {
                    cameraViewModel.showColorEffects()
                }

            findCachedView<TitledImageView>(R.id.cameraOverlayMasksBtn)
                .setOnClickWithData(actionHandler) {
                    cameraViewModel.showMasks()
                }

            findCachedView<AppCompatTextView>(R.id.timeIntervalBtn)
                .setOnClickListener(DurationClickListener(this@CameraFragment))

            findCachedView<AppCompatImageView>(R.id.cameraOverlayDeleteLastBtn)
                .setOnClickWithData(actionHandler) {
                    deleteLastRecording()
                }

            // Long-press tooltips on the record-mode tabs are cleared one tab at a time.
            val tabCount = findCachedView<TabLayout>(R.id.recordModeTabLayout).tabCount
            for (index in 0 until tabCount) {
                findCachedView<TabLayout>(R.id.recordModeTabLayout).getTabAt(index)?.let { tab ->
                    TooltipCompat.setTooltipText(tab.view, null)
                }
            }
            findCachedView<TabLayout>(R.id.recordModeTabLayout).apply {
                // Clearing old listeners first keeps repeated setup from stacking them; the new
                // one forwards the tab position to onRecordModeSelected.
                clearOnTabSelectedListeners()
                addOnTabSelectedListener(
                    TabSelectCallback { position ->
                        cameraViewModel.onRecordModeSelected(position)
                    }
                )
            }

            // Photo mode maps to tab 1 and any other mode, or no value, to tab 0; the listener is
            // already attached when the tab is selected.
            findCachedView<TabLayout>(R.id.recordModeTabLayout)
                .getTabAt(
                    if (cameraViewModel.recordModeLiveData.value?.content == RecordMode.Photo) 1 else 0
                )
                ?.select()

            findCachedView<TextView>(R.id.cameraOverlayNextBtn)
                .setOnClickWithData(actionHandler) { completeRecording() }

            findCachedView<TitledImageView>(R.id.cameraOverlayCloseView)
                .setOnClickWithData(actionHandler) { handleBackNavigation() }

            findCachedView<TitledImageView>(R.id.cameraOverlayGalleryBtn)
                .setOnClickWithData(actionHandler) { openGallery(OpenGalleryMode.NORMAL) }

            // These two background-effect buttons are looked up through the fragment's cache
            // rather than the overlay's, and use setOneFireClickListener instead of the shared
            // gate.
            findViewCached<ImageView>(R.id.bgEffectOpenGalleryBtn)
                .setOneFireClickListener {
                    cameraViewModel.onBackgroundGalleryClicked()
                }

            findViewCached<TextView>(R.id.bgEffectGalleryPermissionBtn)
                .setOneFireClickListener {
                    cameraViewModel.requestGalleryPermission()
                }

            findCachedView<TitledImageView>(R.id.cameraOverlaySpeedBtn)
                .setOnClickWithData(actionHandler) {
                    cameraViewModel.showSpeedSelection()
                }

            findCachedView<TitledImageView>(R.id.cameraOverlayTimerBtn)
                .setOnClickWithData(actionHandler) {
                    cameraViewModel.showTimerSettings()
                }

            findCachedView<TitledImageView>(R.id.cameraOverlayPipBtn)
                .setOnClickWithData(actionHandler) {
                    showPipSettings()
                }

            findCachedView<TextView>(R.id.cameraOverlayDebugBtn)
                .setOnClickWithData(actionHandler) {
                    cameraViewModel.switchDebugInfo()
                }

            findViewCached<AppCompatImageView>(R.id.cameraConfigViewerCloseView)
                .setOnClickWithData(actionHandler) {
                    cameraViewModel.hideConfigViewer()
                }

            // Animation and timer providers come from Koin, while the timer state and action
            // providers are the ViewModel's own.
            recordingAnimationProvider = inject<RecordingAnimationProvider>().value
            timerAnimationProvider = inject<TimerAnimationProvider>().value
            timerUpdateProvider = inject<TimerUpdateProvider>().value
            timerStateProvider = cameraViewModel.timerStateProvider
            timerActionProvider = cameraViewModel.timerActionProvider
            cameraViewModel.timerStateProvider
                .getFilterView(findCachedView<TitledImageView>(R.id.cameraOverlayTimerBtn))
                ?.let {
                    cameraViewModel.setMusicPlaybackState(it)
                }
            // The overlay receives the fragment's loader, formatters and the timeline mode built
            // earlier in onViewCreated.
            imageLoader = this@CameraFragment.imageLoader
            durationFormatter = galleryDurationFormatter
            timeLineDurationFormatter = timelineDurationFormatter
            timeLineMode = this@CameraFragment.timeLineMode

            val description = context.getString(R.string.control_description_camera_normal_close)
            findCachedView<TitledImageView>(R.id.cameraOverlayCloseView).setDescription(description)
            // Inside apply this sets the overlay's actionCallback, not the fragment's host
            // callback of the same name.
            actionCallback = overlayActionCallback
            // The pip settings open on their own only when pip is licensed, the config asks for it
            // and pipEnabled is set; clearing pipEnabled first makes this happen once.
            if (cameraViewModel.isLicensedWithPip()
                && pipConfig?.openPipSettings == true
                && cameraViewModel.pipEnabled
            ) {
                cameraViewModel.pipEnabled = false
                showPipSettings()
            }
        }

        findViewCached<CameraOverlayView>(R.id.cameraOverlayView)
            .setCheckedEffectActionCallback(effectSelectionListener)
    }

    /**
     * Registers the observers that drive the recording state, the view state and the control
     * buttons.
     */
    private fun handleStateChanges() {
        cameraViewModel.galleryStateLiveData.nonNull().observe(viewLifecycleOwner) { state ->
            findViewCached<CameraOverlayView>(R.id.cameraOverlayView).setGalleryState(state)
        }

        cameraViewModel.isRecordingLiveData.nonNull().observe(viewLifecycleOwner) { active ->
            updateExposureGestureActive(active)
        }

        // A finished clip ends the recording: the camera's controls come back, and the next tap on
        // the record button resets the stopped recording.
        cameraViewModel.recordingFinishedLiveData.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let {
                cameraViewModel.videoRecordingState = VideoRecordingState.Stopped
                // This value reaches updateExposureGestureActive through the isRecordingLiveData
                // observer, which turns tap-to-focus back on.
                cameraViewModel.isRecordingLiveData.value = false
                cameraViewModel.setCameraState(CameraViewState.Camera())
            }
        }

        // Each view-state change rebuilds the effects list for the state's effectTypeId.
        cameraViewModel.cameraStateLiveData.nonNull().observe(viewLifecycleOwner) { state ->
            showEffects(state.effectTypeId, state)
        }

        // The hands-free timer's state (HandsFreeRunnable): the overlay counts down, and its end starts the clip
        // (onRecordingTimeout), as a tap on the record button starts one.
        cameraViewModel.screenStateLiveData.nonNull().observe(viewLifecycleOwner) { state ->
            val entry = (state as? CameraScreenState.CameraScreenStateTimer)?.timerEntry
                ?: (state as? CameraScreenState.CameraScreenStateTimerPreview)?.timerEntry
            // Setting Starting before the countdown makes onRecordingStarted drop record-button
            // taps until the timer has started the clip.
            if (entry != null && cameraViewModel.canStartVideoRecording()) {
                cameraViewModel.videoRecordingState = VideoRecordingState.Starting
                findViewCached<CameraOverlayView>(R.id.cameraOverlayView).startTimer(entry)
            }
        }

        // Each observer class receives the fragment and applies the value through it.
        cameraViewModel.beautyEnabledLiveData.observe(viewLifecycleOwner, BeautyEnabledObserver(this))
        cameraViewModel.beautyStateLiveData.observe(viewLifecycleOwner, BeautyStateObserver(this))
        cameraViewModel.effectAllowed.observe(viewLifecycleOwner, EffectsStateObserver(this))
        cameraViewModel.musicPlaybackState.observe(viewLifecycleOwner, TimerStateObserver(this))

        cameraViewModel.cameraFacing.nonNull().observe(viewLifecycleOwner) { facing ->
            findViewCached<CameraOverlayView>(R.id.cameraOverlayView).setCameraFacing(facing)
        }

        cameraViewModel.videoRecordSpeed.nonNull().observe(viewLifecycleOwner) { speed ->
            findViewCached<CameraOverlayView>(R.id.cameraOverlayView).setRecordingSpeed(speed)
        }

        cameraViewModel.flashlightLiveData.nonNull().observe(viewLifecycleOwner) { enabled ->
            findViewCached<CameraOverlayView>(R.id.cameraOverlayView).setFlashlightEnabled(enabled)
        }

        cameraViewModel.isMicMuted.nonNull().observe(viewLifecycleOwner) { muted ->
            findViewCached<CameraOverlayView>(R.id.cameraOverlayView).setMicMuted(muted)
        }
    }

    /**
     * Maps an exception to a message; the first matching branch wins, so a network error gets the
     * network message whatever its type. For TakePhotoNoTimeException the maximum duration is cut
     * to whole seconds and shown as a float, so 15500 ms gives 15.0. Anything unmatched shows its
     * own message, or a generic one if it has none.
     */
    private fun errorMessage(error: Exception): String = when {
        error.isNetworkError() -> getString(R.string.exception_msg_network_unavailable)
        error is UnpackFileException || error is EffectNotFoundException ->
            getString(R.string.exception_msg_mask_is_not_found)
        error is NotEnoughDiskSpaceException -> getString(R.string.exception_msg_no_space_left)
        error is MaskNotFoundException -> getString(R.string.exception_msg_mask_is_not_available)
        error is EffectsServerException -> getString(R.string.exception_msg_server_is_not_available)
        error is TakePhotoNoSpaceException -> getString(R.string.err_no_space_left)
        error is TakePhotoNoTimeException -> getString(
            R.string.err_no_time_left,
            TimeUnit.MILLISECONDS.toSeconds(cameraViewModel.getMaxRecordingDuration()).toFloat()
        )
        error is BgEffectVideoException -> getString(R.string.background_effect_unsupported_video)
        else -> error.message ?: getString(R.string.exception_msg_unknown_error)
    }

    /**
     * Finishing: without multi-record support a blurred wait dialog is shown first, the mic is
     * unmuted, and the segments' video and extra audio URIs are checked for access before anything
     * is handed over.
     */
    private fun completeRecording() {
        if (!cameraViewModel.cameraConfig.supportsMultiRecords) {
            findViewCached<WaitDialogView>(R.id.cameraWaitDialog).visibility = View.VISIBLE
            findViewCached<WaitDialogView>(R.id.cameraWaitDialog).apply {
                findCachedView<BlurView>(R.id.waitDialogBlurView)?.visibility = View.VISIBLE
                findCachedView<AppCompatImageView>(R.id.waitDialogImageView)?.visibility = View.GONE
            }
        }
        cameraViewModel.setMicMuted(false)

        val uris = ArrayList<Uri>()
        cameraViewModel.recordedVideos.getSegments().forEach { video ->
            uris.add(video.sourceUri)
            // A segment's extra audio is checked only when it is not Uri.EMPTY.
            video.additionalAudioSourceUri.takeIf { it != Uri.EMPTY }?.let { uris.add(it) }
        }
        if (mediaPermissionChecker.checkPermissions(requireActivity(), uris)) {
            val recordedVideos = cameraViewModel.recordedVideos
            // No records and too-short records both hide the wait dialog and show the
            // minimum-duration hint, and without multi-record support a too-short record is also
            // deleted. Long enough records go to the host as selected when opened from the editor,
            // otherwise as recorded.
            when {
                recordedVideos.isEmpty() -> {
                    findViewCached<WaitDialogView>(R.id.cameraWaitDialog).visibility = View.GONE
                    context?.let { showToast(it, buildRecordingDurationHint()) }
                }
                recordedVideos.hasMinimumDuration() -> {
                    val videos = recordedVideos.getSegments()
                    if (cameraViewModel.openedFromEditor) {
                        actionCallback?.onVideosSelected(videos, cameraViewModel.selectedTrackData)
                    } else {
                        actionCallback?.onVideosRecorded(videos, cameraViewModel.selectedTrackData)
                    }
                }
                else -> {
                    findViewCached<WaitDialogView>(R.id.cameraWaitDialog).visibility = View.GONE
                    context?.let { showToast(it, buildRecordingDurationHint()) }
                    if (!cameraViewModel.cameraConfig.supportsMultiRecords) {
                        deleteLastRecording()
                    }
                }
            }
        }
    }

    /**
     * Keeps three things in step with recording: the flag that routes taps, the gestures view's
     * exposure gesture, off while recording, and the effect background, shown only while recording
     * with a background effect active.
     */
    private fun updateExposureGestureActive(active: Boolean) {
        exposureGestureActive = active
        findViewCached<CameraOverlayView>(R.id.cameraOverlayView)
            .findCachedView<CameraGesturesView>(R.id.cameraGesturesView)
            .exposureGestureEnabled = !active
        findViewCached<CameraOverlayView>(R.id.cameraOverlayView)
            .setEffectBackgroundVisible(active && cameraViewModel.effectHandlerLiveData.value is EffectActionDataProvider)
    }

    /**
     * The list is emptied first so the previous panel's effects never show under the new state;
     * 1000 shows checkableEffects, 1001 republishes and shows the mask effects, and other ids show
     * the state with an empty list.
     */
    private fun showEffects(effectTypeId: Int, viewState: CameraViewState) {
        findViewCached<CameraOverlayView>(R.id.cameraOverlayView).effectsAdapter.submitList(emptyList())
        if (effectTypeId == 1000) {
            cameraViewModel.checkableEffects.nonNull().observe(viewLifecycleOwner) { effects ->
                findViewCached<CameraOverlayView>(R.id.cameraOverlayView).showEffects(effects, viewState)
            }
        } else if (effectTypeId == 1001) {
            cameraViewModel.arEffectHandler.submitMasksEffects()
            cameraViewModel.arEffectHandler.maskEffects.nonNull().observe(viewLifecycleOwner) { effects ->
                findViewCached<CameraOverlayView>(R.id.cameraOverlayView).showEffects(effects, viewState)
            }
        }
        findViewCached<CameraOverlayView>(R.id.cameraOverlayView).setCameraViewState(viewState)
    }

    /**
     * A track is used only if it is a readable local file or storage permission is granted, and it
     * passes validation against the maximum total video duration; missing access clears the
     * selection, while a failed validation leaves the previous one in place.
     */
    override fun onTrackSelected(trackData: TrackData) {
        val localUri = trackData?.localUri
        val isReadableFile = if (localUri != null && localUri.isFileUri()) {
            localUri.toFile().canRead()
        } else {
            false
        }
        if (trackData != null) {
            if (!isReadableFile && !requireActivity().hasAllPermissions(storagePermissions)) {
                cameraViewModel.selectTrack(null)
                return
            }
            val validationResult = cameraViewModel.trackDataValidator
                .validate(trackData.localUri, cameraViewModel.cameraConfig.maxRecordedTotalVideoDurationMs)
            // A failed validation shows a snackbar only when the result maps to a message.
            if (validationResult != TrackDataValidationResult.ACCEPTABLE) {
                validationResult.toErrorMessage(requireContext())?.let { message ->
                    showSnackbar(findViewCached<ConstraintLayout>(R.id.cameraParentView), message)
                }
                return
            }
            cameraViewModel.selectTrack(trackData)
            return
        }
        cameraViewModel.selectTrack(null)
    }

    /**
     * Only becoming visible acts: it starts the controller mirrored, switches the camera, restores
     * the flashlight if it was on, loads the last gallery item when permitted and supported, and
     * marks the camera active. Without storage permission the gallery button is reset.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            val hasMediaPermissions = requireActivity().hasAllPermissions(storagePermissions)

            if (!hasMediaPermissions) {
                findViewCached<CameraOverlayView>(R.id.cameraOverlayView).resetGalleryButton()
            }
            with(cameraViewModel) {
                val controller = sdkManagerProvider.provide()
                controller.onStart()
                controller.setMirrored(true)
                controller.switchCamera()
                if (flashlightLiveData.value ?: false) {
                    controller.setFlashlight(true)
                }
                if (hasMediaPermissions && cameraConfig.supportsGallery) {
                    viewModelScope.launch { loadLastGalleryResource() }
                }
                cameraActiveLiveData.value = true
            }
        }
    }

    /**
     * Reacts to a permission answer for the remembered gallery mode by enum ordinal, so reordering
     * OpenGalleryMode changes which branch runs: ordinals 0 and 3 reopen the gallery when granted,
     * 1 sets up the background mask container with the answer, and 2 only logs.
     */
    override fun onToggled(granted: Boolean) {
        when (openGalleryMode.ordinal) {
            0, 3 -> if (granted) {
                openGallery(openGalleryMode)
            }
            1 -> findViewCached<CameraOverlayView>(R.id.cameraOverlayView).setupBackgroundMaskContainer(granted)
            2 -> Log.w("CameraFragment", "Unhandled state - $openGalleryMode")
        }
    }

    /**
     * Child fragments go on the child back stack under their tag, so a back press pops them.
     */
    override fun showChildFragment(fragment: Fragment, tag: String) {
        childFragmentManager.beginTransaction()
            .add(fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    override fun onTimerStateChanged(state: TimerEntry) {
        cameraViewModel.setMusicPlaybackState(state)
    }

    /**
     * Opens the media picker in the given mode: ordinal 0 allows maxGallerySelection items, 1
     * allows one, others pass an empty bundle. The provider either needs UI, whose result comes
     * back through the callback, or returns content directly; a null list becomes empty. Results
     * are reported with openGalleryMode as it is when they arrive.
     */
    fun openGallery(mode: OpenGalleryMode) {
        openGalleryMode = mode
        cameraViewModel.setMicMuted(false)

        val context = requireContext()
        val galleryArgs = when (mode.ordinal) {
            0 -> GalleryLaunchArgs.create(mode, maxSelectedCount = cameraViewModel.maxGallerySelection)
            1 -> GalleryLaunchArgs.create(mode, maxSelectedCount = 1)
            else -> bundleOf()
        }

        when (val result = cameraViewModel.mediaContentProvider.prepareResult(context, galleryArgs)) {
            is UiRequestHandler.UiResult.RequestUi -> {
                cameraViewModel.mediaContentProvider.launchRequest(
                    WeakReference<Fragment>(this),
                    result.intent
                ) { uris ->
                    galleryResultHandler?.onVideosSelected(openGalleryMode, uris ?: emptyList())
                }
            }
            is UiRequestHandler.UiResult.Content -> {
                galleryResultHandler?.onVideosSelected(openGalleryMode, result.content ?: emptyList())
            }
            null -> {
                Log.w("CameraFragment", "Unhandled state - null")
            }
        }
    }

    /**
     * Adds the pip settings dialog to the child back stack and sets the PipSettings view state.
     */
    fun showPipSettings() {
        childFragmentManager.beginTransaction()
            .add(PipSettingsDialog(), "PipSettingsDialog")
            .addToBackStack("PipSettingsDialog")
            .commit()
        cameraViewModel.setCameraState(CameraViewState.PipSettings())
    }

    /**
     * Sets the overlay's beauty flag and redraws its button, then activates the effect handler or
     * cancels beauty in the ViewModel.
     */
    fun setBeautyEffectActive(isActive: Boolean) {
        val cameraOverlay = findViewCached<CameraOverlayView>(R.id.cameraOverlayView)
        cameraOverlay.beautyEnabled = isActive
        cameraOverlay.updateBeautyButton()
        with(cameraViewModel) {
            if (isActive) {
                arEffectHandler.activate()
            } else {
                cancelBeautyEffect()
            }
        }
    }

    /**
     * Both host callbacks are looked up on the parent fragment first, then on the context; a miss
     * is logged with Log.wtf and leaves the field null. The back callback is tied to this
     * fragment's lifecycle, so the dispatcher uses it only while the fragment is started and drops
     * it once the fragment is destroyed.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        actionCallback = when {
            parentFragment is OnActionCallback -> parentFragment as OnActionCallback
            this.context is OnActionCallback -> this.context as OnActionCallback
            else -> {
                if (this.context == null) {
                    Log.wtf(javaClass.simpleName, "Fragment not attached to host")
                } else {
                    Log.wtf(
                        javaClass.simpleName,
                        "Can not get ${OnActionCallback::class.java.simpleName} callback"
                    )
                }
                null
            }
        }

        galleryResultHandler = when {
            parentFragment is OnGalleryResultHandler -> parentFragment as OnGalleryResultHandler
            this.context is OnGalleryResultHandler -> this.context as OnGalleryResultHandler
            else -> {
                if (this.context == null) {
                    Log.wtf(javaClass.simpleName, "Fragment not attached to host")
                } else {
                    Log.wtf(
                        javaClass.simpleName,
                        "Can not get ${OnGalleryResultHandler::class.java.simpleName} callback"
                    )
                }
                null
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)
    }

    /**
     * Drops the host references so a detached fragment makes no calls into the old host.
     */
    override fun onDetach() {
        super.onDetach()
        actionCallback = null
        galleryResultHandler = null
    }

    /**
     * Always returns 'true' because back navigation is handled here
     */
    fun handleBackNavigation(): Boolean {
        // Checks run in order: a running recording is stopped; while a photo is processing the
        // press is ignored; an open panel returns to the camera state; recorded clips bring up the
        // discard dialog; with nothing recorded the callback is disabled, the last session cleared
        // and recordingLiveData observed with CameraResultObserver.
        with(cameraViewModel) {
            if (videoRecordingState is VideoRecordingState.Recording) {
                stopVideoRecording()
            } else if (photoState != PhotoState.Processing) {
                if (cameraStateLiveData.value !is CameraViewState.Camera) {
                    onViewsReady()
                } else if (!recordedVideos.isEmpty()) {
                    showDiscardAllChangesDialog()
                } else if (recordedVideos.isEmpty()) {
                    // Disabling the callback lets the next back press pass to the dispatcher's
                    // other handlers.
                    backPressCallback.isEnabled = false
                    clearLastSession()
                    recordingLiveData.observe(
                        viewLifecycleOwner,
                        CameraResultObserver(this@CameraFragment, true)
                    )
                } else {
                    showDiscardAllChangesDialog()
                }
            }
        }
        return true
    }

    /**
     * Records already in the stack, by equality, are not pushed twice; the duration goes to the
     * overlay's timeline.
     */
    fun addVideoRecord(video: MediaSourceInfo) {
        with(cameraViewModel.recordedVideos) {
            if (!stack.contains(video)) {
                stack.push(video)
            }
        }

        findViewCached<CameraOverlayView>(R.id.cameraOverlayView).addRecordedDuration(video.durationMs)
    }

    /**
     * Removes the newest record from the timeline, the stack and the ViewModel, then recomputes
     * durations. Callers must make sure a record exists: an empty stack throws
     * IllegalStateException.
     */
    fun deleteLastRecording() {
        findViewCached<CameraOverlayView>(R.id.cameraOverlayView)
            .findCachedView<TimeLineRecorderView>(R.id.cameraOverlayTimeLineRecorderView)
            .deleteLast()

        val video = with(cameraViewModel.recordedVideos) {
            if (isEmpty()) null else stack.pop()
        } ?: throw IllegalStateException("Last record must exist!")

        cameraViewModel.deleteRecording(video)

        updateVideoDurations()
    }

    /**
     * Builds the minimum-length hint: minRecordedTotalVideoDurationMs is cut to whole seconds, so
     * 3500 ms gives 3, formatted with MessageFormat and then placed into the first-video message
     * with String.format.
     */
    fun buildRecordingDurationHint(): String {
        val durationInSeconds = TimeUnit.MILLISECONDS.toSeconds(cameraViewModel.cameraConfig.minRecordedTotalVideoDurationMs)
        val durationMessage = MessageFormat.format(
            getString(R.string.message_record_video_duration),
            durationInSeconds
        )
        return getString(R.string.message_record_first_video).format(durationMessage)
    }

    /**
     * Keeps controller and overlay in step with the stack: the total duration becomes the
     * controller's time limit, each segment's duration goes to the overlay, and an empty stack
     * re-enables the mute button.
     */
    fun updateVideoDurations() {
        val videos = cameraViewModel.recordedVideos.getSegments()
        val videoDurations = videos.map { it.durationMs }

        with(cameraViewModel) {
            sdkManagerProvider.provide().setTimeLimit(recordedVideos.getTotalDuration())
        }
        findViewCached<CameraOverlayView>(R.id.cameraOverlayView)
            .setVideoDurations(videoDurations)

        if (videos.isEmpty()) {
            setMuteMicEnabled(true)
        }
    }

    /**
     * Acts only with pip licensed and recordingSeconds not 0, where a missing value also counts as
     * not 0; toggle makes the button clickable at full opacity or unclickable at 0.3.
     */
    fun setMuteMicEnabled(toggle: Boolean) {
        if (cameraViewModel.isLicensedWithPip() && cameraViewModel.recordingSeconds.value != 0) {
            findViewCached<CameraOverlayView>(R.id.cameraOverlayView)
                .findCachedView<TitledImageView>(R.id.cameraOverlayMuteMicBtn)
                .apply {
                    isClickable = toggle
                    alpha = if (toggle) 1f else .3f
                }
        }
    }

    /**
     * Both actions clear the last session and observe recordingLiveData with CameraResultObserver;
     * discarding turns the back callback off and passes true, cancelling keeps it on and passes
     * false. The provider receives the cancel action before the discard action, and the last two
     * actions do nothing.
     */
    fun showDiscardAllChangesDialog() {
        val discardAction = {
            backPressCallback.isEnabled = false
            cameraViewModel.clearLastSession()
            cameraViewModel.recordingLiveData.observe(
                viewLifecycleOwner,
                CameraResultObserver(this, true)
            )
        }
        val cancelAction = {
            backPressCallback.isEnabled = true
            cameraViewModel.clearLastSession()
            cameraViewModel.recordingLiveData.observe(
                viewLifecycleOwner,
                CameraResultObserver(this, false)
            )
        }
        cameraViewModel.resetDialogProvider.showDialog(
            childFragmentManager,
            ResetAllAlertConfig,
            false,
            cancelAction,
            discardAction,
            {},
            {}
        )
    }
}
