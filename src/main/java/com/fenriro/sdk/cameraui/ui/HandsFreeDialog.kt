package com.fenriro.sdk.cameraui.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.camera.control2.TimerEntry
import app.camera.listeners.HandsFreeDurationListener
import app.camera.listeners.HandsFreeLayoutListener
import app.camera.listeners.HandsFreeRunnable
import app.camera.listeners.HandsFreeTimerClickListener
import com.fenriro.sdk.cameraui.ui.widget.ItemPickerView
import com.fenriro.sdk.cameraui.ui.widget.VideoDurationTimeline
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selrevel.R
import app.media.util.DurationFormatter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.qualifier.named

/**
 * The camera's hands-free settings (HandsFreeDialogHandler opens it from the timer button): where
 * the next clip stops on the duration timeline, and the countdown before it starts. Start closes the
 * sheet and hands both to the camera's view model (HandsFreeRunnable).
 */
class HandsFreeDialog : BottomSheetDialogFragment() {

    /** The camera's view model, shared through the activity. */
    internal val viewModel: CameraViewModel by sharedViewModel()

    private val timelineDurationFormatter: DurationFormatter by inject(named("handsFreeTimelineDurationFormatter"))

    private val timerDurationFormatter: DurationFormatter by inject(named("handsFreeTimerDurationFormatter"))

    /** The timeline's bounds in the sheet, for placing the shortest-clip label. */
    val hitRect = Rect()

    /** Where the next clip stops, in ms of the whole recording (set from the timeline). */
    var requestedDuration: Long = 0L

    private val timerPresenter = TimerPresenter()

    /** The countdown chosen in the picker becomes the camera's timer. */
    inner class TimerPresenter {
        fun selectTimer(entry: TimerEntry) {
            findViewById<ItemPickerView>(R.id.handsFreeTimerPicker).setSelectedByTag(entry)
            viewModel.setMusicPlaybackState(entry)
        }
    }

    fun getTimerPresenter(): TimerPresenter = timerPresenter

    fun <T : View> findViewById(id: Int): T = requireView().findViewById(id)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.hands_free_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recordedMs = viewModel.recordedVideos.getTotalDuration()
        val minDurationMs = recordedMs + viewModel.cameraConfig.minRecordedChunkVideoDurationMs
        requestedDuration = viewModel.getMaxRecordingDuration()

        findViewById<VideoDurationTimeline>(R.id.handsFreeTimeline).apply {
            this.minDurationMs = 0L
            maxDurationMs = viewModel.getMaxRecordingDuration()
            recordedDurationMs = recordedMs
            onActionCallback = HandsFreeDurationListener(this@HandsFreeDialog)
        }
        findViewById<TextView>(R.id.handsFreeTimelineMinDuration).apply {
            text = timelineDurationFormatter.format(minDurationMs)
        }
        view.addOnLayoutChangeListener(HandsFreeLayoutListener(this, minDurationMs))

        val picker = findViewById<ItemPickerView>(R.id.handsFreeTimerPicker)
        picker.setItems(viewModel.timerStateProvider.getFilters().map { entry ->
            TextView(requireContext()).apply {
                tag = entry
                text = timerDurationFormatter.format(entry.durationMs)
                setPadding(24, 12, 24, 12)
            }
        })
        picker.changeCallback = HandsFreeTimerClickListener(this)
        (viewModel.musicPlaybackState.value ?: viewModel.timerStateProvider.getFilters().firstOrNull())
            ?.let { timerPresenter.selectTimer(it) }

        findViewById<View>(R.id.handsFreeStartButton).setOnClickListener {
            val runnable = HandsFreeRunnable(this, requestedDuration.coerceAtLeast(minDurationMs))
            dismiss()
            viewModel.mainHandler.post(runnable)
        }
    }
}
