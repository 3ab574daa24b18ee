/*
 * Applies a loaded track to the music library sheet once its raw sound data is available. If the
 * sheet's arguments require cutting, it opens the track cut sheet as a child of the library and
 * stops playback. Otherwise it builds TrackData and calls the sheet's onTrackSelected, which
 * delivers the track and dismisses.
 */
package com.fenriro.sdk.garnerex.ui.musiclibrary

import com.fenriro.sdk.garnerex.domain.AudioSource
import com.fenriro.sdk.garnerex.ui.TrackCutArgs
import com.fenriro.sdk.garnerex.ui.TrackCutBottomSheet
import com.fenriro.sdk.core.data.TrackData
import com.fenriro.sdk.core.domain.SoundRawData
import unnamed.toTrackInfo

internal class ApplyTrackAction(
    private val musicLibraryBottomSheet: MusicLibraryBottomSheet,
    private val audioSource: AudioSource,
    private val bytes: SoundRawData
): (AudioSource) -> Unit {
    /**
     * Uses the audioSource and bytes given at construction, not the invoked argument; the cut
     * sheet always starts from 0 with the video duration taken from the arguments.
     */
    override fun invoke(source: AudioSource) {
        if (musicLibraryBottomSheet.argsHolder.value.requireCutting) {
            val videoDuration = musicLibraryBottomSheet.argsHolder.value.videoDurationMs

            TrackCutBottomSheet.getInstance(
                TrackCutArgs(
                    track = audioSource,
                    videoDuration = videoDuration,
                    startFrom = 0,
                    bytes = bytes,
                    coverRes = musicLibraryBottomSheet.viewModel.playerState.coverRes(),
                )
            ).show(musicLibraryBottomSheet.childFragmentManager, "TrackCutBottomSheet")

            musicLibraryBottomSheet.viewModel.stopPlayback()
        } else {
            musicLibraryBottomSheet.onTrackSelected(
                TrackData(
                    trackInfo = audioSource.toTrackInfo(),
                    startOffsetMs = 0,
                    audioEffectId = audioSource.duration
                )
            )
        }
    }
}
