/*
 * Shows a full-height bottom sheet where the user trims a music effect, follows playback and sets
 * volume and fades, then commits the edited effect to the shared MusicEditorViewModel. The trimmer
 * and cursor listeners forward drags to the view model and pause the player while a handle or the
 * cursor is held, starting it again when the drag ends. LiveData observers, effectObserver here
 * plus the label and fade observer classes, copy view model state back into the views. onStart
 * starts playback and position polling, onStop pauses both, and onDismiss releases the player and
 * cancels its position job, so playback ends with the sheet.
 */
package com.fenriro.sdk.veui.ui.music

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Range
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.util.component1
import androidx.core.util.component2
import androidx.lifecycle.Observer
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenriro.sdk.core.ui.ClickInterval
import com.fenriro.sdk.core.ui.ext.setOneFirePerIntervalClickListener
import com.fenriro.sdk.core.ui.ext.toNonNullLiveData
import com.fenriro.sdk.veui.domain.effects.EditorMusicEffect
import com.fenriro.sdk.veui.ui.widget.music.MediaTrimmerView
import com.selrevel.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import unnamed.DurationFormatter
import unnamed.FadeEffect
import unnamed.FadeInSeekListener
import unnamed.FadeOutSeekListener
import unnamed.ThemeUtils
import unnamed.ThemeWrapperContext
import unnamed.VolumeSeekListener
import unnamed.applyParameters

internal class EditTrackBottomSheet : BottomSheetDialogFragment() {

    var effect: EditorMusicEffect? = null
    /**
     * Koin's sharedViewModel resolves the instance from the host activity, so the player and edit
     * state are the same ones other fragments of that activity use.
     */
    val viewModel by sharedViewModel<MusicEditorViewModel>()
    /**
     * Built lazily by BindingFactory from the fragment's view, so it may only be read after
     * onCreateView has returned a view.
     */
    val binding by viewBinding(BindingFactory())

    /**
     * Range changes go straight to the view model, and handle drags pause the player so it does
     * not run while the range moves.
     */
    val trimmerListener = object : MediaTrimmerView.TrimmerChangeListener {
        override fun onRangeChanged(rect: Range<Float>, dragStarted: Boolean) {
            viewModel.onTrimRangeChanged(rect)
        }

        override fun onStartHandleDragStarted() {
            viewModel.player.pause()
        }

        override fun onStartHandleDragFinished() {
            viewModel.player.start()
        }

        override fun onEndHandleDragStarted() {
            viewModel.player.pause()
        }

        override fun onEndHandleDragFinished() {
            viewModel.player.start()
        }
    }

    val cursorListener = object : MediaTrimmerView.TrimmerCursorChangeListener {
        override fun onCursorMoved(progress: Float) {
            val mEffect = viewModel.editedEffect.value
            val duration = mEffect?.sourceDurationMs ?: 0L
            // The cursor reports progress as a percentage of the source track: progress 25 on an
            // 8000 ms source gives 25 * 8000 / 100 = 2000 ms. With no edited effect the duration
            // falls back to 0, so the position becomes 0.
            viewModel.cursorPositionMs.value = progress.times(duration).div(100).roundToLong()
        }

        override fun onCursorDragStarted() {
            viewModel.player.pause()
        }

        override fun onCursorReleased(progress: Float) {
            viewModel.player.seekTo(progress.times(viewModel.editedEffect.value?.sourceDurationMs ?: 0L).div(100).roundToInt())
        }

        override fun onCursorDragFinished() {
            viewModel.player.start()
        }
    }

    /**
     * Reapplies the seek bar ranges, positions and fade labels whenever editedEffect changes; a
     * null effect leaves the views as they are.
     */
    val effectObserver = Observer<EditorMusicEffect?> { effect ->
        effect?.let {
            binding.run {
                audioVolumeSeekBar.max = 100
                // Volume is stored as a fraction, so 0.75 shows as progress 75 out of 100.
                audioVolumeSeekBar.progress = (effect.volume * 100).toInt()

                // Each fade can take at most half of the effect's length: a 10000 ms effect gives
                // both fade bars a max of 5000 ms.
                audioFadeInSeekBar.max = (effect.effectDurationMs / 2).toInt()
                audioFadeInSeekBar.progress = effect.fadeEffect.fadeInMs.toInt()

                audioFadeOutSeekBar.max = (effect.effectDurationMs / 2).toInt()
                audioFadeOutSeekBar.progress = effect.fadeEffect.fadeOutMs.toInt()

                // Fade lengths are shown in seconds, so 1500 ms becomes 1.5.
                audioFadeInValueView.text = getString(
                    R.string.edit_track_fade_value,
                    (effect.fadeEffect.fadeInMs / 1000.0).toFloat()
                )

                audioFadeOutValueView.text = getString(
                    R.string.edit_track_fade_value,
                    (effect.fadeEffect.fadeOutMs / 1000.0).toFloat()
                )
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // A tap outside the sheet does not close it; only the close and done buttons or other
        // dismiss paths do.
        dialog.setCanceledOnTouchOutside(false)

        return dialog.apply {
            setOnShowListener { dialog ->
                dialog as BottomSheetDialog
                val bottomSheet =
                    dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    // A peek height equal to the screen height plus the expanded state makes the
                    // sheet open fully instead of half way. This runs in the show listener because
                    // the bottom sheet container only exists once the dialog is shown.
                    behavior.peekHeight = resources.displayMetrics.heightPixels
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            // The fade controls are hidden when the view is created.
            groupOfFades.visibility = View.GONE
            editTrackDoneBtn.setOneFirePerIntervalClickListener(ClickInterval.NORMAL) {
                // The trimmer range is in percent of the source, so start 10 and end 60 on a 20000
                // ms source give 2000 and 12000 ms, an expected length of 10000 ms, which must
                // reach durationLimits.minDurationMs to be accepted.
                trimmerView.rangePositionsProgress.also { (start, end) ->
                    viewModel.editedEffect.value?.also {
                        val startDuration = start * it.sourceDurationMs / 100
                        val clipDuration = end * it.sourceDurationMs / 100
                        clipDuration.minus(startDuration).roundToLong().also { expectedDuration ->
                            if (expectedDuration >= viewModel.durationLimits.minDurationMs) {
                                viewModel.editedEffect.apply {
                                    // Stops effectObserver from reacting to any editedEffect
                                    // change made by the update below.
                                    removeObserver(effectObserver)
                                }

                                viewModel.editedEffect.value
                                    ?.also { musicEffect ->
                                        val startMs = start * musicEffect.sourceDurationMs / 100
                                        val durationMs =
                                            (end * musicEffect.sourceDurationMs / 100 - startMs).roundToLong()
                                        // The length stored as effectDurationMs is the value
                                        // fitDurationOnTimeline returns for this timeline slot,
                                        // not the raw trimmed length.
                                        val effectDurationMs = viewModel.fitDurationOnTimeline(
                                            musicEffect.timelineIndex,
                                            musicEffect.startOnTimelineMs,
                                            durationMs
                                        )

                                        // Fade and volume come from trackEditState, falling back
                                        // to FadeEffect.DEFAULT and full volume when no edit state
                                        // is present; the start is the trimmed start in ms.
                                        val updatedEffect = musicEffect.copy(
                                            fadeEffect = viewModel.trackEditState.value?.fadeEffect
                                                ?: FadeEffect.DEFAULT,
                                            startPositionMs = startMs.roundToLong(),
                                            volume = viewModel.trackEditState.value?.volume ?: 1.0f,
                                            effectDurationMs = effectDurationMs,
                                        ).run {
                                            applyParameters(viewModel.effectsRepository.editorState().parameters)
                                        }

                                        // The updated effect is set as the edited effect, applied,
                                        // and stored in the effects repository, in that order,
                                        // before playback pauses and the sheet closes.
                                        viewModel.setEffect(updatedEffect)
                                        viewModel.applyEffect(updatedEffect)
                                        viewModel.effectsRepository.updateEffect(updatedEffect)
                                    }
                                viewModel.player.pause()
                                dismiss()
                            } else {
                                // A clip shorter than the minimum is rejected with a toast showing
                                // displayedDurationMs in seconds, and the sheet stays open.
                                Toast.makeText(
                                    requireContext(),
                                    getString(
                                        R.string.edit_track_duration_error,
                                        viewModel.durationLimits.displayedDurationMs / 1000f
                                    ),
                                    Toast.LENGTH_LONG
                                )
                                    .show()
                            }
                        }
                    } ?: Toast.makeText(
                        requireContext(),
                        getString(
                            R.string.edit_track_duration_error,
                            viewModel.durationLimits.displayedDurationMs / 1000f
                        ),
                        Toast.LENGTH_LONG
                    )
                        .show()
                }
            }
            editTrackCloseBtn.setOneFirePerIntervalClickListener(ClickInterval.NORMAL) {
                dismiss()
            }

            trimmerView.run {
                setOnTrimmerChangeListener(trimmerListener)
                setOnTrimmerCursorChangeListener(cursorListener)
            }

            binding.run {
                // Fills the controls from the current effect at once, so they are set before any
                // observer fires.
                viewModel.editedEffect.run {
                    value?.apply {
                        audioVolumeSeekBar.max = 100
                        audioVolumeSeekBar.progress = (volume * 100).toInt()
                        audioFadeInSeekBar.max = (effectDurationMs / 2).toInt()
                        audioFadeInSeekBar.progress = fadeEffect.fadeInMs.toInt()
                        audioFadeOutSeekBar.max = (effectDurationMs / 2).toInt()
                        audioFadeOutSeekBar.progress = fadeEffect.fadeOutMs.toInt()
                        audioFadeInValueView.text = getString(
                            R.string.edit_track_fade_value,
                            (fadeEffect.fadeInMs / 1000.0).toFloat()
                        )
                        audioFadeOutValueView.text = getString(
                            R.string.edit_track_fade_value,
                            (fadeEffect.fadeOutMs / 1000.0).toFloat()
                        )
                    }
                }

            }

            // The seek bar listeners receive the fragment itself to reach its view model and
            // views.
            audioFadeInSeekBar.setOnSeekBarChangeListener(FadeInSeekListener(this@EditTrackBottomSheet))
            audioFadeOutSeekBar.setOnSeekBarChangeListener(FadeOutSeekListener(this@EditTrackBottomSheet))
            audioVolumeSeekBar.setOnSeekBarChangeListener(VolumeSeekListener(this@EditTrackBottomSheet))

            viewModel.run {
                // Observers are bound to viewLifecycleOwner so they stop when the view is
                // destroyed; the null-filtered wrappers keep null values away from the label and
                // fade observers.
                editedEffect.observe(viewLifecycleOwner, effectObserver)
                cursorPositionMs.toNonNullLiveData()
                    .observe(viewLifecycleOwner, PositionLabelObserver(binding, this@EditTrackBottomSheet))
                trimRangeMs.toNonNullLiveData()
                    .observe(viewLifecycleOwner, RangeLabelObserver(binding, this@EditTrackBottomSheet))
                trackEditState.toNonNullLiveData()
                    .observe(viewLifecycleOwner, FadeObserver(binding, this@EditTrackBottomSheet))
            }
        }
    }

    /**
     * Formats a millisecond value using the view model's duration format; the label observers call
     * it.
     */
    fun formatDuration(value: Long): String = DurationFormatter.format(viewModel.durationFormat, value)

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // After dismissal the player is released and the position job cancelled, so the player
        // cannot be started again from this sheet.
        viewModel.player.release()
        viewModel.positionJob?.cancel(null)
    }

    override fun onStart() {
        super.onStart()

        viewModel.player.start()
        // Each reported player time moves the trimmer's playhead as a ratio of the source length:
        // 3000 ms on a 12000 ms source gives 0.25.
        PlayerPositionCollector.Defaults.collect(viewModel.player, { playerTime: Long ->
            binding.trimmerView.run {
                val duration =
                    (viewModel.currentEffect() as EditorMusicEffect?)?.sourceDurationMs?.toFloat() ?: 0f
                // A missing or zero source length yields ratio 0 instead of dividing by zero.
                setPlayerPositionRatio(if (duration > 0) playerTime / duration else 0f)
            }
        }, 1)
    }

    override fun onStop() {
        super.onStop()
        // Pairs with onStart: playback and position updates stop while the sheet is not visible.
        viewModel.player.pause()
        viewModel.player.stopPositionUpdates()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflater is cloned with the theme resolved from musicEditorTrimViewStyle, so the
        // layout's views pick up that style.
        val theme = ThemeUtils.resolveStyle(requireContext(), R.attr.musicEditorTrimViewStyle)
        return inflater.cloneInContext(
            ThemeWrapperContext(
                activity,
                theme
            )
        ).inflate(R.layout.dialog_edit_track, container, false)
    }

    companion object
}
