/*
 * A function object that, when invoked, opens a non-cancelable track cut sheet as a child of the
 * music library sheet. It passes the constructor's track, the video length from the sheet's
 * arguments and the optional raw sound data, then resets the preview playback.
 */
package com.fenriro.sdk.garnerex.ui

import androidx.core.os.bundleOf
import com.fenriro.sdk.garnerex.domain.DurationTrackData
import com.fenriro.sdk.garnerex.ui.musiclibrary.TrackCutArgs
import com.fenriro.sdk.garnerex.ui.musiclibrary.TrackCutBottomSheet
import com.fenriro.sdk.core.domain.SoundRawData

/**
 * Opens the track cut sheet for the chosen track and stops the preview playback
 */
class MusicLibraryBottomSheetApplyTrackLambda(
    private val musicLibraryBottomSheet: MusicLibraryBottomSheet,
    private val durationTrackData: DurationTrackData,
    private val soundRawData: SoundRawData?
) : (DurationTrackData) -> Unit {

    override fun invoke(data: DurationTrackData) {
        val videoDurationMs = musicLibraryBottomSheet.args.videoDurationMs
        val args = TrackCutArgs(durationTrackData, videoDurationMs, soundRawData)
        val sheet = TrackCutBottomSheet()
        sheet.arguments = bundleOf("EXTRA_TRACK_CUT_ARGS" to args)
        // Back presses and outside taps cannot close the cut sheet.
        sheet.isCancelable = false
        // The cut sheet is shown through the library sheet's child fragment manager, so it is tied
        // to that sheet.
        sheet.show(musicLibraryBottomSheet.childFragmentManager, "TrackCutBottomSheet")
        musicLibraryBottomSheet.viewModel.resetPlayback()
    }
}
