/*
 * Connects a host fragment to the picker screen, FlicksAudioActivity, and passes the picked
 * TrackData back to the caller. c registers a launcher on the fragment, a builds the intent that
 * carries the caller's extras, and b stores the result block and starts the launch. The launcher
 * is kept from c for later launches, so c must run before b; if it has not run, b only stores the
 * block and opens nothing.
 */
package com.selrevel.refactor.misabex.soundclip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.fenriro.sdk.core.data.TrackData
import app.ui.ext.l
import app.media.effects.t_2
import java.lang.ref.WeakReference

class SoundclipMusicProvider : l<TrackData, Fragment> {
    private var activityResultCallbackInternal: (TrackData) -> Unit = {}
    private var activityLauncher: ActivityResultLauncher<Intent>? = null

    // Forwards the picked track to the block of the latest request
    private val activityResultCallback: (TrackData) -> Unit = {
        activityResultCallbackInternal(it)
    }

    override fun a(context: Context, extras: Bundle): l.a<TrackData> {
        val intent = Intent(context, FlicksAudioActivity::class.java)
        intent.putExtras(extras)
        return l.a.b(intent)
    }

    override fun b(
        hostFragment: WeakReference<Fragment>,
        intent: Intent,
        block: (TrackData) -> Unit
    ) {
        // The block is replaced on every call, so only the latest request gets the result.
        activityResultCallbackInternal = block
        activityLauncher?.launch(intent, null)
    }

    override fun c(hostFragment: WeakReference<Fragment>) {
        // The registration has to happen before the fragment is started. If the fragment has
        // already been collected, the launcher becomes null and later launches do nothing.
        activityLauncher = hostFragment.get()?.registerForActivityResult(
            t_2(), activityResultCallback
        )
    }
}
