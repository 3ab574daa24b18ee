/*
 * Opens the GarneRex audio browser bottom sheet inside a host Fragment when the current license
 * allows it. prepareResult only copies the caller's extras into an Intent and asks for UI.
 * launchRequest later reads that Intent's extras, builds GarneRexArgs and shows the sheet in the
 * host's child fragment manager. The host is held through a WeakReference, so each step that needs
 * it is skipped once the Fragment has been collected.
 */
package app.garnerex.tracks

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.ui.anim.showTopToast
import app.ui.ext.EffectMarker
import app.ui.ext.UiRequestHandler
import com.fenriro.sdk.garnerex.ui.GarneRexArgs
import com.fenriro.sdk.garnerex.ui.GarneRexBottomSheet
import com.fenriro.sdk.core.data.TrackData
import com.fenriro.sdk.core.data.TrackType
import com.fenriro.sdk.token.storage.license.FenriroLicenseManager
import com.selrevel.R
import java.lang.ref.WeakReference

class GarneRexLauncher : UiRequestHandler<TrackData, Fragment> {

    /**
     * Nothing is stored here; the host arrives again with each launchRequest call.
     */
    override fun attachHost(hostComponent: WeakReference<Fragment>) {}

    override fun prepareResult(context: Context, extras: Bundle): UiRequestHandler.UiResult<TrackData> =
        UiRequestHandler.UiResult.RequestUi(Intent().apply { putExtras(extras) })

    override fun launchRequest(hostComponent: WeakReference<Fragment>, intent: Intent, block: (TrackData) -> Unit) {
        // When the license lacks GarneRex support, a top toast is shown instead and no sheet
        // opens; with no live context nothing happens at all.
        if (!FenriroLicenseManager.getLicense().supportsGarneRex) {
            hostComponent.get()?.context?.let { context ->
                val toastString = context.getString(R.string.not_supported_audio_browser)
                context.showTopToast(toastString)
            }
        } else {
            // Without extras the request is dropped with no feedback.
            intent.extras?.let { bundle ->
                val trackType = bundle.getSerializable("EXTRA_TRACK_TYPE") as? TrackType ?: TrackType.TRACK
                val lastProvidedTrack: TrackData? = bundle.getParcelable("EXTRA_LAST_PROVIDED_TRACK")
                val minTrackDuration = bundle.getLong("EXTRA_MIN_TRACK_DURATION_MS")
                val videoDuration = bundle.getLong("EXTRA_VIDEO_DURATION_MS")
                // The first GarneRexArgs argument is true only when the host Fragment also
                // implements EffectMarker.
                hostComponent.get()?.let { host ->
                    val garneRexArgs = GarneRexArgs(
                        host is EffectMarker,
                        lastProvidedTrack,
                        trackType,
                        minTrackDuration,
                    )
                    val garneRexBottomSheet = GarneRexBottomSheet().apply {
                        arguments = bundleOf("EXTRA_AUDIO_BROWSER_ARGS" to garneRexArgs)
                    }
                    val fm = host.childFragmentManager
                    // Using the child fragment manager ties the sheet's lifecycle to the host
                    // Fragment rather than to its activity.
                    garneRexBottomSheet.show(fm, "GarneRexBottomSheet")
                }
            }
        }
    }
}
