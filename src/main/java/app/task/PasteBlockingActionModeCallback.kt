/*
 * Lets the selection action mode start, but strips the paste item each time its menu is prepared.
 */
package app.task

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

/**
 * Action Mode callback used to disable "paste" functionality.
 */
class PasteBlockingActionModeCallback: ActionMode.Callback {
    /**
     * Returning true lets the action mode be created.
     */
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean = true

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        menu.removeItem(android.R.id.paste)
        return true
    }

    /**
     * Returning false reports the click as not handled here.
     */
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = false

    override fun onDestroyActionMode(mode: ActionMode) = Unit
}
