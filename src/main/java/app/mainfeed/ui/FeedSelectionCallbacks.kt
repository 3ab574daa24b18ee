package app.mainfeed.ui

import app.imaging.callback.ItemSelection
import com.selrevel.refactor.mainfeed.MainFeedFragment
import com.selrevel.ui.base.ApplicationState

class FeedSelectionCallbacks(
    private val fragment: MainFeedFragment
) : ItemSelection {

    /**
     * The count is the signed-in user's id, from the stored session user.
     */
    override fun getCount(): Int =
        ApplicationState.instance.preferences.user.userId

    /**
     * Clearing reloads the stored subscriber and subscription ids into subscribersViewModel.
     */
    override fun clearSelection() { fragment.subscribersViewModel.getSubscribersFromDb() }

    override fun getSelectedIds(): Set<Int> =
        fragment.subscribersViewModel.subscriptionIds

    override fun getCheckedPositions(): Set<Int> =
        fragment.subscribersViewModel.followerIds
}
