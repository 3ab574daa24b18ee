/*
 * Implements UiRequestHandler for TrackData with a Fragment host, but none of its members does any
 * work: attachHost and launchRequest have empty bodies and never call block, and prepareResult
 * always returns null.
 */
package app.ui.ext

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.fenriro.sdk.core.data.TrackData

import java.lang.ref.WeakReference

class TrackHostComponent : UiRequestHandler<TrackData, Fragment> {

    override fun attachHost(hostComponent: WeakReference<Fragment>) {
    }

    override fun launchRequest(
        hostComponent: WeakReference<Fragment>,
        intent: Intent,
        block: (TrackData) -> Unit
    ) {
    }

    override fun prepareResult(context: Context, extras: Bundle): UiRequestHandler.UiResult<TrackData>? {
        return null
    }
}
