/*
 * Applies each TrackEditState to the sheet: the fade labels in seconds, fade seek bar limits,
 * volume progress and percent text, and the fade overlays drawn on the trimmer. It works on the
 * sheet's binding, and the sheet also supplies string formatting.
 */
package com.fenriro.sdk.veui.ui.music

import androidx.lifecycle.Observer
import com.fenriro.sdk.veui.ui.widget.music.MediaTrimmerView
import com.selrevel.R
import unnamed.DialogEditTrackBinding
import unnamed.TrackEditState

internal class FadeObserver(
    private val binding: DialogEditTrackBinding,
    private val sheet: EditTrackBottomSheet,
) : Observer<TrackEditState> {
    override fun onChanged(value: TrackEditState) {
        value.also { state ->
            val fadeEffect = state.fadeEffect
            val duration = state.durationMs
            val fadeInSeconds = (fadeEffect.fadeInMs / 1000.0).toFloat()
            val fadeOutSeconds = (fadeEffect.fadeOutMs / 1000.0).toFloat()

            binding.run {
                audioFadeInValueView.text = sheet.getString(R.string.edit_track_fade_value, fadeInSeconds)

                audioFadeOutValueView.text = sheet.getString(R.string.edit_track_fade_value, fadeOutSeconds)
            }

            sheet.binding.run {
                // Each fade may cover at most half the state's duration: a 10000 ms state gives
                // each fade bar a max of 5000.
                audioFadeInSeekBar.max = (duration / 2).toInt()
                audioFadeOutSeekBar.max = (duration / 2).toInt()
            }

            binding.run {
                // Volume 0.5 becomes 50, used both as seek bar progress and as the shown
                // percentage.
                state.volume.times(100).toInt().also { percents ->
                    audioVolumeSeekBar.progress = percents
                    editTrackVolumePercentView.text = sheet.getString(R.string.edit_track_volume_percent, percents)
                }
                // Fade lengths are drawn as parts of the whole track duration
                val mediaTrimmerView = trimmerView.trimmerBinding.mediaTrimmerView as MediaTrimmerView
                // A 1000 ms fade-in over a 10000 ms duration gives a ratio of 0.1; invalidate
                // redraws the trimmer with the new overlays.
                mediaTrimmerView.fadeInRatio = fadeEffect.fadeInMs / duration.toFloat()
                mediaTrimmerView.fadeOutRatio = fadeEffect.fadeOutMs / duration.toFloat()
                mediaTrimmerView.invalidate()
            }

        }
    }
}
