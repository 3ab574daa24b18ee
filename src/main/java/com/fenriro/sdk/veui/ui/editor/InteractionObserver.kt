/*
 * Handles each video interaction event at most once. An unhandled event switches the overlay state
 * and then asks the action callback, if set, to start editing.
 */
package com.fenriro.sdk.veui.ui.editor

import app.ui.ext.ConsumableEvent
import com.fenriro.sdk.veui.domain.InteractionOnVideoType

class InteractionObserver(
    private val fragment: EditorFragment
): (ConsumableEvent<InteractionOnVideoType>) -> Unit {
    override fun invoke(event: ConsumableEvent<InteractionOnVideoType>) {
        // An event that was already consumed yields null here and is ignored.
        event.getContentIfNotHandled()?.let {
            fragment.run {
                // switch the overlay into its interaction state
                editorOverlayView.setState(106)
                actionCallback?.startEdit()
            }
        }
    }
}
