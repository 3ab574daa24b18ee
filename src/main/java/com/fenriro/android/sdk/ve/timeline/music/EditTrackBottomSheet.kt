/*
 * Shows a bottom sheet where the user trims the selected music track and sets its fades and
 * volume, then writes the edited track back through the shared MusicEditorViewModel. The sheet
 * plays the track through the view model's editMusicPlayer: it starts in onStart, pauses and
 * prepares in onStop, and is released on dismiss. Trimmer drags and cursor moves go to the view
 * model, and LiveData observers redraw the labels, seek bars and trimmer from its position, range
 * and trimmer-data streams. The done button turns the percentage range into milliseconds and
 * checks it against the minimum duration before it applies a copy of the effect. If the selected
 * effect becomes null, the sheet dismisses itself.
 */
package com.fenriro.android.sdk.ve.timeline.music

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Range
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.fenriro.android.sdk.ve.timeline.music.widget.MediaTrimmerView
import com.fenriro.sdk.veui.domain.effects.EditorMusicEffect
import com.selrevel.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.editor.util.withSpeedEffects
import app.camera.control2.longMsToSeconds
import app.music.editor.EditTrackObserver
import app.music.editor.TrackSheetShowListener
import app.music.editor.TrimEndSeekListener
import app.music.editor.TrimStartSeekListener
import app.music.editor.TrackVolumeSeekListener
import app.ui.ext.nonNullLiveData
import app.anim.setThrottledClick
import app.ui.anim.resolveAttrResourceId
import gl.render.FadeEffect
import kotlinx.android.synthetic.main.dialog_edit_track.*
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import kotlin.math.roundToInt
import kotlin.math.roundToLong

class EditTrackBottomSheet : BottomSheetDialogFragment() {

    /**
     * Koin's sharedViewModel scopes this to the host activity, so the selection and player are
     * shared with the activity's other screens.
     */
    val viewModel by sharedViewModel<MusicEditorViewModel>()

    /**
     * Every range change is forwarded, including ones not made by the user. Playback pauses while
     * either handle is held and resumes when it is released.
     */
    private val trimmerChangeListener = object : MediaTrimmerView.TrimmerChangeListener {

        override fun onRangeChanged(contentRange: Range<Float>, fromUser: Boolean) {
            viewModel.onMusicRangeChanged(contentRange)
        }

        override fun onLeftTouchStart() {
            viewModel.editMusicPlayer.pause()
        }

        override fun onLeftTouchEnd() {
            viewModel.editMusicPlayer.start()
        }

        override fun onRightTouchStart() {
            viewModel.editMusicPlayer.pause()
        }

        override fun onRightTouchEnd() {
            viewModel.editMusicPlayer.start()
        }
    }

    private val trimmerCursorListener = object : MediaTrimmerView.CursorChangeListener {
        override fun onCursorMoved(position: Float) {
            with(viewModel) {
                // The cursor position is a percentage of the source duration. For example,
                // position 25 on a 200000 ms source gives 50000 ms. With no selected effect the
                // duration is 0, so the published position is 0.
                val selectedEffectDuration = selectedEffectData.value?.sourceDurationMs ?: 0L
                mCurrentPositionSubject.value =
                    (position * selectedEffectDuration / 100).roundToLong()
            }
        }

        override fun onCursorTouchStart() {
            viewModel.editMusicPlayer.pause()
        }

        override fun onCursorTouchEnd() {
            viewModel.editMusicPlayer.start()
        }

        override fun onCursorReleased(position: Float) {
            // The player seeks by a whole percentage, so 37.6 becomes 38.
            viewModel.editMusicPlayer.seekToPercent(position.roundToInt())
        }
    }

    /**
     * Closes the sheet once nothing is selected. The done handler detaches this observer before it
     * applies the edited track, so selection changes made during that step do not trigger it.
     */
    private val effectObserver =
        Observer<EditorMusicEffect?> { musicEffect ->
            if (musicEffect == null) {
                dismiss()
            }
        }

    /** The track the sheet last loaded into the player (EditTrackObserver). */
    @JvmField
    var editorEffect: EditorMusicEffect? = null

    /** The sheet's view with this id. */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    /**
     * Formats milliseconds with the view model's trimmerDurationFormatter, which feeds every time
     * label on the sheet.
     */
    private fun formatTime(timeMs: Long): String {
        return with(viewModel) {
            trimmerDurationFormatter.format(timeMs)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The player is released only here; onStop just pauses it. Any running voice recording job is
     * cancelled with it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.editMusicPlayer.release()
        viewModel.cancelVoiceRecordingJob()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates through a ContextThemeWrapper built from the musicEditorTrimViewStyle
        // attribute, so the layout's views take that style.
        val hostActivity = activity
        val styleId = requireContext().resolveAttrResourceId(R.attr.musicEditorTrimViewStyle)
        val adaptedInflater = inflater.cloneInContext(ContextThemeWrapper(hostActivity, styleId))
        return adaptedInflater.inflate(R.layout.dialog_edit_track, container, false)
    }

    override fun onStart() {
        super.onStart()
        viewModel.editMusicPlayer.start()
        // Every 100 ms the player position is turned into a 0..1 ratio of the source duration. For
        // example, 30000 of 120000 ms gives 0.25. A zero or missing duration gives 0 and so avoids
        // dividing by zero.
        viewModel.editMusicPlayer.startPositionUpdates(POSITION_INTERVAL_MS) {
            val sourceDurationMs = viewModel.getSelectedEffect()?.sourceDurationMs?.toFloat() ?: 0.0f
            trimmerView.setPlayerPositionRatio(
                if (sourceDurationMs > 0.0f) it / sourceDurationMs
                else 0.0f
            )
        }
    }

    override fun onStop() {
        super.onStop()
        // The player is paused and prepared rather than released, so the start call in onStart can
        // resume it when the sheet comes back.
        viewModel.editMusicPlayer.pause()
        viewModel.editMusicPlayer.prepare()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        groupOfFades.isVisible = false
        // the sheet edits the selected track's fades and volume (musicTrimmerData) from its own values
        MusicTrimmerEffectMapper(viewModel.musicTrimmerData)(viewModel.selectedEffectData.value)

        editTrackDoneBtn.setThrottledClick {
            // These are range handle positions as percentages (0..100) of the source duration.
            val positions = trimmerView.getRangePositionsProgress()


            val durationOfAreaToKeepMs =
                viewModel.selectedEffectData.value?.let { selectedEffect ->
                    val durationInMillis = selectedEffect.sourceDurationMs
                    // Example: handles at 10 and 60 on a 200000 ms source give a start of 20000 ms
                    // and an end of 120000 ms, so 100000 ms is kept. The value is null when
                    // nothing is selected.
                    val startOffsetInMillis = positions.lower * durationInMillis
                    val endOffsetInMillis = positions.upper * durationInMillis
                    // range positions are percentages of the source duration
                    (endOffsetInMillis / 100L - startOffsetInMillis / 100L).roundToLong()
                }

            // A missing selection, or a kept length under minAudioDurationMs, fails this check and
            // shows the toast instead.
            val durationOfAreaToKeepMsOk = durationOfAreaToKeepMs != null &&
                durationOfAreaToKeepMs >= viewModel.musicEditorConfig.minAudioDurationMs

            if (durationOfAreaToKeepMsOk) {
                viewModel.selectedEffectData.removeObserver(effectObserver)
                viewModel.selectedEffectData.value?.let { selectedEffect ->
                    val trimStartMs = positions.lower * selectedEffect.sourceDurationMs / 100L
                    val trimDurationMs =
                        (positions.upper * selectedEffect.sourceDurationMs / 100L - trimStartMs).roundToLong()
                    // The view model works out how long the track may run at its timeline index
                    // and start. That length becomes normalSpeedEffectDurationMs.
                    val availableDurationMs =
                        viewModel.getAvailableDurationMs(
                            selectedEffect.timelineIndex,
                            selectedEffect.startOnTimelineMs,
                            trimDurationMs
                        )

                    // Fade and volume come from the sheet's edited musicTrimmerData and fall back
                    // to no fade and full volume. The repository's speed stack is then applied to
                    // the copy, or an empty stack if there are no effects.
                    val newTrimmedEffect = selectedEffect.copy(
                        fadeEffect = viewModel.musicTrimmerData.value?.fadeEffect
                            ?: FadeEffect.NONE,
                        startOnSourceMs = trimStartMs.roundToLong(),
                        normalSpeedEffectDurationMs = availableDurationMs,
                        volume = viewModel.musicTrimmerData.value?.volume ?: 1.0f
                    ).withSpeedEffects(viewModel.effectsRepository.getEffects()?.speedStack.orEmpty())
                    // The same edited effect goes, in this order, to addEffectIfAllowed,
                    // applyEffect and the repository's audio tracks.
                    viewModel.addEffectIfAllowed(newTrimmedEffect)
                    viewModel.applyEffect(newTrimmedEffect)
                    viewModel.effectsRepository.addAudioTrack(newTrimmedEffect)
                }
                // Playback is paused before dismissing, and onDismiss then releases the player.
                viewModel.editMusicPlayer.pause()
                dismiss()
            } else {
                // The minimum is shown in seconds, so 3000 ms appears as 3.0.
                Toast.makeText(
                    requireContext(),
                    getString(
                        R.string.edit_track_duration_error,
                        viewModel.musicEditorConfig.minAudioDurationMs / 1000f
                    ),
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        trimmerView.setOnTrimmerChangeListener(trimmerChangeListener)
        trimmerView.setOnTrimmerCursorChangeListener(trimmerCursorListener)

        // The seek bars start from the selected effect. Volume 0..1 maps to 0..100, so 0.75
        // becomes 75. Each fade bar may reach half the effect duration, so a 10000 ms effect
        // allows up to 5000 ms per fade.
        viewModel.selectedEffectData.value?.let { selectedEffect ->
            audioVolumeSeekBar.max = 100
            audioVolumeSeekBar.progress =
                (selectedEffect.volume * 100).toInt()

            audioFadeInSeekBar.max = (selectedEffect.effectDurationMs / 2L).toInt()
            audioFadeInSeekBar.progress =
                selectedEffect.fadeEffect.fadeInDurationMs.toInt()

            audioFadeOutSeekBar.max = (selectedEffect.effectDurationMs / 2L).toInt()
            audioFadeOutSeekBar.progress =
                selectedEffect.fadeEffect.fadeOutDurationMs.toInt()


            audioFadeInValueView.text =
                getString(
                    R.string.edit_track_fade_value,
                    longMsToSeconds(selectedEffect.fadeEffect.fadeInDurationMs).toFloat()
                )
            audioFadeOutValueView.text =
                getString(
                    R.string.edit_track_fade_value,
                    longMsToSeconds(selectedEffect.fadeEffect.fadeOutDurationMs).toFloat()
                )
        }

        // Each seek listener gets this fragment so it can reach the view model and views.
        audioFadeInSeekBar.setOnSeekBarChangeListener(TrimStartSeekListener(this))
        audioFadeOutSeekBar.setOnSeekBarChangeListener(TrimEndSeekListener(this))
        audioVolumeSeekBar.setOnSeekBarChangeListener(TrackVolumeSeekListener(this))

        viewModel.selectedEffectData.observe(viewLifecycleOwner, effectObserver)
        // Two observers watch the selection: effectObserver handles dismissal, and
        // EditTrackObserver receives this sheet.
        viewModel.selectedEffectData.observe(viewLifecycleOwner, EditTrackObserver(this))

        viewModel.mCurrentPositionSubject.nonNullLiveData().observeWith(viewLifecycleOwner) { curPosMs ->
            audioPositionTextView.text = formatTime(curPosMs)
        }

        // The duration label shows the kept range's length. In trimmer mode 1 the floating text
        // shows the range start, in mode 2 the range end, and in any other mode it shows no text.
        viewModel.mMusicRangeCopySubject.nonNullLiveData().observeWith(viewLifecycleOwner) { editorRange ->
            val durationMs = editorRange.last - editorRange.first
            audioDurationTextView.text = formatTime(durationMs)

            val trimmerPositionText =
                when (trimmerView.getMode()) {
                    1 -> formatTime(editorRange.first)
                    2 -> formatTime(editorRange.last)
                    else -> null
                }
            // Passes the duration label's vertical offset from the trimmer, so the floating text
            // is placed relative to that label.
            trimmerView.setTrimmerPositionCoordinates(
                audioDurationTextView.y - trimmerView.y
            )
            trimmerView.setTrimmerPositionText(trimmerPositionText)
        }

        // Once trimmer data arrives, the fade maximums follow its playbackDuration, halved, rather
        // than the effect duration used at setup. Volume is shown as a whole percentage.
        viewModel.musicTrimmerData.nonNullLiveData().observeWith(viewLifecycleOwner) { trimmerData ->
            audioFadeInValueView.text =
                getString(
                    R.string.edit_track_fade_value,
                    longMsToSeconds(trimmerData.fadeEffect.fadeInDurationMs).toFloat()
                )
            audioFadeOutValueView.text = getString(
                R.string.edit_track_fade_value,
                longMsToSeconds(trimmerData.fadeEffect.fadeOutDurationMs).toFloat()
            )
            val duration = trimmerData.playbackDuration
            audioFadeInSeekBar.max = (duration / 2).toInt()
            audioFadeOutSeekBar.max = (duration / 2).toInt()

            audioVolumeSeekBar.progress =
                (trimmerData.volume.times(100)).toInt()
            editTrackVolumePercentView.text = getString(
                R.string.edit_track_volume_percent,
                (trimmerData.volume.times(100)).toInt()
            )

            trimmerView.setTrimmerData(trimmerData)

        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Touching outside does not close the sheet, so the track changes only through done or an
        // explicit dismiss.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnShowListener(TrackSheetShowListener(dialog))

        return dialog
    }

    companion object {
        private const val ZERO_INDEX = 0
        /** How often the sheet reads the track player's position, in ms. */
        private const val POSITION_INTERVAL_MS = 100L
    }

}
