package com.fenriro.sdk.cameraui.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.camera.control2.FilterBinder
import app.camera.control2.FilterSource
import app.camera.control2.ProgressCallbacks
import app.camera.control2.RecordingControl
import app.camera.control2.RecordingSession
import app.camera.control2.TimerEntry
import app.camera.listeners.overlay.RecordingAnimatorListener
import app.camera.listeners.overlay.SpeedPickerListener
import app.camera.listeners.overlay.WidthAnimatorListener
import app.camera.controls.CheckableSimpleGalleryResource
import app.media.effects.ImageLoader
import app.media.effects.ThrottledClickGate
import app.media.io.item.MediaItem
import app.media.util.DurationFormatter
import app.ui.ext.EffectListAdapter
import com.fenriro.android.sdk.camera.Facing
import com.fenriro.sdk.cameraui.ui.CameraSpeed
import com.fenriro.sdk.core.ui.Speed
import com.fenriro.sdk.core.ui.widget.TitledImageView
import com.google.android.material.tabs.TabLayout
import com.selrevel.R
import kotlin.math.roundToInt
import gl.render.CheckableArEffect
import vendor.sdk.modules.cameraui.view.CameraViewState
import vendor.sdk.modules.cameraui.view.RecordMode
import app.camera.listeners.LayoutState
import app.camera.listeners.overlay.PlayButtonTouchListener

/**
 * The camera's controls over the preview: the option buttons, the record mode tabs, the effect
 * list, the speed picker, the recording timeline and the record, delete-last and next buttons. What a control does is
 * set by the camera screen (click listeners, [actionCallback]); the view shows the state it is given.
 */
internal class CameraOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface ActionCallback {
        fun onProgressChanged(progress: Int)
        fun onZoomChanged(progress: Float)
        fun onBackgroundChanged(galleryResource: MediaItem)
        fun onSpeedSelected(cameraSpeed: CameraSpeed)
        fun canStartRecording(): Boolean
        fun onRecordingPause()
        fun onRecordingFinished()
        fun onRecordingCancel()
        fun onRecordingTimeout()
        fun getElapsedTime(): Long
        fun onRecordingStarted()
        fun onMusicClicked()
        fun getRecordingStartTime(): Long
        fun onBackgroundSelected(galleryResource: MediaItem)
        fun getRecordingDuration(): Long
    }

    private val viewCache = HashMap<Int, View>()

    /** The record button's touch state (PlayButtonTouchListener): the press time (-1 before any), the last touch's Y. */
    @JvmField var pressTimeMs = -1L
    @JvmField var touchY = 0f
    /** A clip is recording (a hold's release stops it; a drag zooms). */
    @JvmField var isRecording = false
    /** Expanded in video mode, Collapsed in photo mode. */
    @JvmField var layoutState: LayoutState = LayoutState.Expanded

    var actionCallback: ActionCallback? = null

    var actionPerIntervalHandler: ThrottledClickGate? = null
    var recordingAnimationProvider: RecordingControl? = null
        set(value) {
            field = value
            // The record button shows the provider's view, which takes the button's touches (the same handler).
            value?.createView(context)?.let { view ->
                view.setOnTouchListener(PlayButtonTouchListener(this))
                findCachedView<ViewGroup>(R.id.cameraOverlayRecordBtn).addView(view, 0)
            }
        }
    var timerAnimationProvider: RecordingSession? = null
    var timerUpdateProvider: ProgressCallbacks? = null
    var timerStateProvider: FilterSource? = null
    var timerActionProvider: FilterBinder? = null
    var durationFormatter: DurationFormatter? = null
    var timeLineDurationFormatter: DurationFormatter? = null

    var imageLoader: ImageLoader? = null
        set(value) {
            field = value
            effectsAdapter.imageLoader = value
        }

    var timeLineMode: TimeLineRecorderView.TimeLineMode? = null
        set(value) {
            field = value
            value?.let { findCachedView<TimeLineRecorderView>(R.id.cameraOverlayTimeLineRecorderView).setTimeLineMode(it) }
        }

    var supportsAllRecordingMode = true
        set(value) { field = value; showIf(R.id.recordModeTabLayout, value) }
    var supportsFlashlight = false
        set(value) { field = value; updateFlashlightButton() }
    var supportsMuteMic = false
        set(value) { field = value; showIf(R.id.cameraOverlayMuteMicBtn, value) }
    var supportsPip = false
        set(value) { field = value; showIf(R.id.cameraOverlayPipBtn, value) }
    var supportsMultiRecords = false
    var supportsSpeedRecording = false
        set(value) { field = value; showIf(R.id.cameraOverlaySpeedBtn, value) }
    var supportsSwitchFacing = false
        set(value) { field = value; showIf(R.id.cameraOverlaySwitchBtn, value) }
    var supportsExternalMusic = false
        set(value) { field = value; supportsMusicTrack = value }
    var supportsMusicTrack = false
        set(value) { field = value; showIf(R.id.cameraOverlayMusicBtn, value) }
    var supportsGallery = false
        set(value) { field = value; showIf(R.id.cameraOverlayGalleryBtn, value) }
    var supportsMaxDurationSwitcher = false
        set(value) { field = value; showIf(R.id.timeIntervalBtn, value) }
    var lutIntensityEnabled = false

    var beautyEnabled = false
    var musicTrack: String? = null
    var effectTypeId = 0
        private set

    /** The time left to record, in ms; the record button works while some is left. */
    var remainingTimeListener: (Long) -> Unit = { remainingMs ->
        findCachedView<View>(R.id.cameraOverlayRecordBtn).isEnabled = remainingMs > 0
    }

    private var facing: Facing = Facing.BACK
    private var effectBackgroundVisible = false
    private var backgroundMaskThumbs: List<CheckableSimpleGalleryResource> = emptyList()
    private var cameraGestureCallback: CameraGesturesView.CameraGestureCallback? = null
    private val recordedDurations = mutableListOf<Long>()

    val effectsAdapter = EffectListAdapter(R.layout.item_editor_lut)

    val musicIconView: TitledImageView
        get() = findCachedView(R.id.cameraOverlayMusicBtn)

    init {
        LayoutInflater.from(context).inflate(R.layout.camera_overlay_view, this, true)
        findCachedView<RecyclerView>(R.id.cameraOverlayEffectsList).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = effectsAdapter
        }
        // The record button's touches (PlayButtonTouchListener): in video mode a press starts or stops a clip and a
        // release after a hold stops it, a drag upwards zooms; in photo mode a release takes the picture.
        findCachedView<View>(R.id.cameraOverlayRecordBtn).apply {
            isClickable = true
            setOnTouchListener(PlayButtonTouchListener(this@CameraOverlayView))
        }
        // The speed picker: one item a speed, tagged with it; a touched item goes to onSpeedSelected.
        findCachedView<ItemPickerView>(R.id.cameraOverlaySpeedPicker).apply {
            setItems(CameraSpeed.values().map { speed ->
                TextView(context).apply {
                    tag = speed
                    setText(speed.textRes)
                    gravity = Gravity.CENTER
                    layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                }
            })
            changeCallback = SpeedPickerListener(this@CameraOverlayView)
        }
    }

    /** Looks a child up once; later calls get the cached view. */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(id: Int): T =
        viewCache.getOrPut(id) { findViewById<View>(id) } as T

    private fun showIf(id: Int, visible: Boolean) {
        findCachedView<View>(id).visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun updateFlashlightButton() {
        showIf(R.id.cameraOverlayFlashlightBtn, supportsFlashlight && facing == Facing.BACK)
    }

    fun resetGalleryButton() {
        findCachedView<TitledImageView>(R.id.cameraOverlayGalleryBtn).imageView.setImageDrawable(null)
    }

    fun bindGalleryButton(uri: Uri) {
        val image = findCachedView<TitledImageView>(R.id.cameraOverlayGalleryBtn).imageView
        imageLoader?.loadWithSize(image, uri) ?: image.setImageURI(uri)
    }

    fun updateMusicButton() {
        musicIconView.setActive(musicTrack != null)
    }

    fun updateBeautyButton() {
        findCachedView<TitledImageView>(R.id.cameraOverlayBeautyBtn).setActive(beautyEnabled)
    }

    fun setTrackDeleteVisibility(visible: Boolean) {
        showIf(R.id.cameraOverlayMusicDeleteBtn, visible)
    }

    /** Rebuilds the timeline from the clips' durations; the delete-last and next buttons show with clips. */
    fun setVideoDurations(durations: List<Long>) {
        recordedDurations.clear()
        val timeline = findCachedView<TimeLineRecorderView>(R.id.cameraOverlayTimeLineRecorderView)
        timeline.removeAllViews()
        durations.forEach { addRecordedDuration(it) }
        showIf(R.id.cameraOverlayDeleteLastBtn, durations.isNotEmpty())
    }

    fun addRecordedDuration(durationMs: Long) {
        recordedDurations.add(durationMs)
        val timeline = findCachedView<TimeLineRecorderView>(R.id.cameraOverlayTimeLineRecorderView)
        if (timeLineMode != null && timeline.width > 0) {
            timeline.addView(timeline.createEntry().apply { setDuration(durationMs) })
            timeline.addSplitView()
        }
        showIf(R.id.cameraOverlayDeleteLastBtn, true)
    }

    fun startRecordingProgress() {
        isRecording = true
        recordingAnimationProvider?.setState(RecordingControl.CaptureState.Recording)
        findCachedView<View>(R.id.cameraOverlayRecordBtn).isSelected = true
        // The running clip's entry on the timeline: setVideoRecordingProgress sets its animator's play time to the clip's
        // progress, so it grows at the timeline's scale; the finished clips' durations rebuild the timeline
        val timeline = findCachedView<TimeLineRecorderView>(R.id.cameraOverlayTimeLineRecorderView)
        val mode = timeLineMode
        if (mode != null && timeline.width > 0) {
            timeline.addView(timeline.createEntry().also { entry ->
                entry.animator = ValueAnimator.ofInt(0, (mode.maxDurationMs * entry.msPerPixel).roundToInt()).apply {
                    duration = mode.maxDurationMs
                    interpolator = LinearInterpolator()
                    addUpdateListener(WidthAnimatorListener(entry))
                }
                entry.recording = true
            })
        }
    }

    fun setVideoRecordingProgress(progressMs: Long) {
        findCachedView<TimeLineRecorderView>(R.id.cameraOverlayTimeLineRecorderView).setRecordingProgress(progressMs)
    }

    fun finishRecordingProgress(durations: List<Long>) {
        isRecording = false
        recordingAnimationProvider?.setState(RecordingControl.CaptureState.Ready)
        findCachedView<View>(R.id.cameraOverlayRecordBtn).isSelected = false
    }

    fun setRenderFps(fps: Int) {
        findCachedView<TextView>(R.id.cameraOverlayDebugBtn).text = "render fps $fps"
    }

    fun setCameraFps(fps: Int) {
        findCachedView<TextView>(R.id.cameraOverlayDebugBtn).text = "camera fps $fps"
    }

    fun setCameraInfoText(text: String) {
        findCachedView<TextView>(R.id.cameraOverlayExposureInfo).text = text
    }

    fun setRecordMode(mode: RecordMode) {
        // the fragment's photo tab (1) is the Collapsed layout, as RecordModeCallback maps the tabs
        layoutState = if (mode == RecordMode.Photo) LayoutState.Collapsed else LayoutState.Expanded
        findCachedView<TabLayout>(R.id.recordModeTabLayout).getTabAt(mode.ordinal)?.let { tab ->
            if (!tab.isSelected) tab.select()
        }
    }

    fun setEffectBackgroundVisible(visible: Boolean) {
        effectBackgroundVisible = visible
    }

    fun setBackgroundMaskThumbs(thumbs: List<CheckableSimpleGalleryResource>) {
        backgroundMaskThumbs = thumbs
    }

    fun setupBackgroundMaskContainer(granted: Boolean) {
        if (!granted) backgroundMaskThumbs = emptyList()
    }

    fun setSpeed(cameraSpeed: CameraSpeed) {
        findCachedView<TitledImageView>(R.id.cameraOverlaySpeedBtn).setDescription(context.getString(cameraSpeed.textRes))
        findCachedView<ItemPickerView>(R.id.cameraOverlaySpeedPicker).setSelectedByTag(cameraSpeed)
    }

    fun setRecordingSpeed(speed: Speed) {
        CameraSpeed.values().find { it.speed == speed }?.let { setSpeed(it) }
    }

    fun setCameraGestureCallback(callback: CameraGesturesView.CameraGestureCallback) {
        cameraGestureCallback = callback
        findCachedView<CameraGesturesView>(R.id.cameraGesturesView).cameraGestureCallback = callback
    }

    fun setCheckedEffectActionCallback(listener: EffectListAdapter.EffectClickListener) {
        effectsAdapter.viewHolderListener = listener
    }

    fun setGalleryState(enabled: Boolean) {
        findCachedView<View>(R.id.cameraOverlayGalleryBtn).isEnabled = enabled
    }

    fun setCameraFacing(newFacing: Facing) {
        facing = newFacing
        updateFlashlightButton()
    }

    fun setFlashlightEnabled(enabled: Boolean) {
        findCachedView<TitledImageView>(R.id.cameraOverlayFlashlightBtn).setActive(enabled)
    }

    /** The mute button works only before the first clip of a PiP recording; off, it shows at 30%. */
    fun setMuteMicEnabled(enabled: Boolean) {
        findCachedView<View>(R.id.cameraOverlayMuteMicBtn).apply {
            isClickable = enabled
            alpha = if (enabled) 1f else .3f
        }
    }

    fun setMicMuted(muted: Boolean) {
        findCachedView<TitledImageView>(R.id.cameraOverlayMuteMicBtn).setActive(muted)
    }

    fun showEffects(effects: List<CheckableArEffect>, viewState: CameraViewState) {
        if (viewState.effectTypeId == effectTypeId) {
            effectsAdapter.submitList(effects)
        } else {
            // delivered before its state is set (the list's observer fires at once): shown once it is
            pendingEffects = viewState to effects
        }
    }

    /**
     * The hands-free countdown: the timer's view shows in its container and counts [entry] down; its end
     * (RecordingAnimatorListener) reports the timeout to [actionCallback], which starts the clip.
     */
    fun startTimer(entry: TimerEntry) {
        val session = timerAnimationProvider ?: return
        val container = findCachedView<FrameLayout>(R.id.cameraOverlayTimerContainer)
        session.createView(context)?.takeIf { it.parent == null }?.let { container.addView(it) }
        container.visibility = View.VISIBLE
        session.attachSession(RecordingAnimatorListener(this))
        session.selectFilter(entry)
    }

    /** A list delivered for a state not yet set, with that state. */
    private var pendingEffects: Pair<CameraViewState, List<CheckableArEffect>>? = null

    /** The effect list shows for an effect state; the other controls hide while recording. */
    fun setCameraViewState(viewState: CameraViewState) {
        effectTypeId = viewState.effectTypeId
        pendingEffects?.takeIf { it.first === viewState }?.let { effectsAdapter.submitList(it.second) }
        pendingEffects = null
        showIf(R.id.cameraOverlayEffectsList, viewState is CameraViewState.Effects)
        showIf(R.id.cameraOverlaySpeedPicker, viewState is CameraViewState.SpeedSelection)
        val recording = viewState is CameraViewState.Recording
        findCachedView<View>(R.id.cameraOverlayNextBtn).visibility =
            if (recording || recordedDurations.isEmpty()) View.INVISIBLE else View.VISIBLE
    }
}
