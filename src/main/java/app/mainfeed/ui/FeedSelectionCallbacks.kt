package app.mainfeed.ui

import app.imaging.callback.ItemSelection
import com.selrevel.refactor.mainfeed.MainFeedFragment
import com.selrevel.ui.base.ApplicationState

class FeedSelectionCallbacks(
    private val fragment: MainFeedFragment
) : ItemSelection {

    /**
     * The count comes from the app-wide settings, not from the fragment.
     */
    override fun getCount(): Int =
        ApplicationState.instance.getDataManager().getSettings().getCount()

    /**
     * Selection state lives in subscribersViewModel, so it is shared with the fragment.
     */
    override fun clearSelection() { fragment.subscribersViewModel.clearSelection() }

    override fun getSelectedIds(): Set<Int> =
        fragment.subscribersViewModel.selectedIds

    override fun getCheckedPositions(): Set<Int> =
        fragment.subscribersViewModel.checkedPositions
}
