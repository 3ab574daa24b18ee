/*
 * Applies a chosen audio source once its raw sound data is ready. When the sheet's arguments
 * require cutting, it stops playback, refreshes the track lists in the shared view model and opens
 * the trim sheet as a child of the browser, passing the video timing. Otherwise it reports the
 * whole track at once.
 */
package com.fenriro.sdk.garnerex.ui

import com.fenriro.sdk.garnerex.domain.AudioSource
import com.fenriro.sdk.garnerex.domain.toItemList
import com.fenriro.sdk.core.domain.SoundRawData
import unnamed.toTrackData

internal class ApplyTrackLambda(
    private val sheet: GarneRexV2BottomSheet,
    private val source: AudioSource,
    private val data: SoundRawData
) : (AudioSource) -> Unit {
    override fun invoke(track: AudioSource) {
        if (sheet.args.requireCutting) {
            // show track trim ui

            with(sheet.viewModel) {
                resetPlayback()
                tracks.value = tracks.value?.toItemList()
                notifyMainPageTracksChanged(getMainTracks().toItemList())
            }

            val args = TrackCutArgs(
                audioSource = source,
                videoDuration = sheet.args.videoDuration,
                videoStartPosition = sheet.args.videoStartPosition,
                soundRawData = data,
                defaultCoverRes = sheet.viewModel.audioPlayer.defaultCoverRes
            )

            // Shown in the browser's child fragment manager, so the trim sheet closes together
            // with the browser.
            TrackCutBottomSheet.Companion.newInstance(args)
                .show(sheet.childFragmentManager, "TrackCutBottomSheet")
        } else {
            // The whole track is used: it starts at 0 and its length equals the source duration.
            // The browser then delivers it and dismisses.
            val trackData = source.toTrackData()
                .copy(startPosMs = 0L, durationMs = source.duration)

            sheet.onMusicTrackSelected(trackData)
        }
    }
}
