/*
 * Click handler calling the host's onDone; with a null host it does nothing.
 */
package com.fenriro.sdk.veui.ui.trimmer

import android.view.View

class ApplyClickListener(
    private val fragment: VideoTrimmerFragment
) : (View) -> Unit {
    override fun invoke(unused: View) {
        fragment.host?.onDone()
    }
}
