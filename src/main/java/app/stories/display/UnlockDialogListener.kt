/*
 * Handles the unlock dialog's onUnlocked callback by pausing the StoryDisplayFragment's stories
 * manager.
 */
package app.stories.display

import com.selrevel.refactor.component.UnlockDialog
import com.selrevel.refactor.stories.view.StoryDisplayFragment

internal class UnlockDialogListener(private val fragment: StoryDisplayFragment) : UnlockDialog.UnlockListener {
    override fun onUnlocked() {
        fragment.storiesManager.pause()
    }
}
