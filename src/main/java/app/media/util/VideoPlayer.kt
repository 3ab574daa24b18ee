/*
 * Player contract that adds source, prepare and cancel steps to view creation.
 */
package app.media.util

import app.ui.ext.AnimationStateListener

interface VideoPlayer : ViewProvider {
    fun setSource(listener: AnimationStateListener)
    fun prepare()
    fun cancel()
}
