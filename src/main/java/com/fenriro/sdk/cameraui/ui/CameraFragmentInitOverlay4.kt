/*
 * When invoked, asks the view model's musicTrackProvider to prepare a result for all track types,
 * then routes it. It sends the last selected track, the minimum track duration and a video
 * duration in a bundle. Ready content goes straight to onTrackSelected, and a returned request is
 * launched.
 */
package com.fenriro.sdk.cameraui.ui

import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import com.fenriro.sdk.core.data.TrackType
import java.lang.ref.WeakReference
import app.ui.ext.UiRequestHandler

class CameraFragmentInitOverlay4(private val fragment: CameraFragment) :
    Function1<View, Unit> {

    override fun invoke(it: View) {
        fragment.viewModel.apply {
            // The video duration is the recordedVideos value when it is above 0, and otherwise the
            // config's defaultVideoDurationMs. For example, 0 falls back to the default.
            val result = musicTrackProvider.prepareResult(
                fragment.requireContext(),
                bundleOf(
                    "EXTRA_TRACK_TYPE" to TrackType.ALL,
                    "EXTRA_LAST_PROVIDED_TRACK" to selectedTrackData,
                    "EXTRA_MIN_TRACK_DURATION_MS" to cameraConfig.minTrackDurationMs,
                    "EXTRA_VIDEO_DURATION_MS" to (recordedVideos.value.takeIf { it > 0 }
                        ?: cameraConfig.defaultVideoDurationMs),
                )
            )
            when (result) {
                is UiRequestHandler.UiResult.UiContent -> {
                    fragment.onTrackSelected(result.content)
                }

                is UiRequestHandler.UiResult.UiRequest -> {
                    // The fragment is passed only through a WeakReference, with
                    // handlePickMusicFromSource handed over alongside the request's intent.
                    musicTrackProvider.launchRequest(
                        WeakReference(fragment),
                        result.intent,
                        fragment::handlePickMusicFromSource
                    )
                }

                // A null result is only logged as a warning, so no track is selected and nothing
                // is launched.
                null -> {
                    Log.w("CameraFragment", "Unhandled state - null")
                }
            }
        }
    }
}
