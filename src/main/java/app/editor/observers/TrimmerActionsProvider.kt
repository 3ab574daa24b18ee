/*
 * A contract for choosing which trimmer actions to offer, given whether music is applied to the
 * video.
 */
package app.editor.observers

import com.fenriro.sdk.veui.domain.TrimmerAction

interface TrimmerActionsProvider {
    fun getActions(isMusicAppliedForVideo: Boolean): List<TrimmerAction>
}
