/*
 * Builds the ordered list of trimmer actions, adding volume adjustment only when music is applied
 * to the video.
 */
package app.editor.observers

import com.fenriro.sdk.veui.domain.TrimmerAction

class DefaultTrimmerActionsProvider : TrimmerActionsProvider {
    override fun getActions(isMusicAppliedForVideo: Boolean): List<TrimmerAction> {
        val actions = mutableListOf(
            TrimmerAction.ROTATE, TrimmerAction.SPLIT, TrimmerAction.TRIM, TrimmerAction.DELETE
        )

        // With lastIndex 3, ADJUST_VOLUME goes in at index 3, giving ROTATE, SPLIT, TRIM,
        // ADJUST_VOLUME, DELETE.
        if (isMusicAppliedForVideo) {
            // Inserted before the last action
            actions.add(actions.lastIndex, TrimmerAction.ADJUST_VOLUME)
        }

        return actions
    }
}
