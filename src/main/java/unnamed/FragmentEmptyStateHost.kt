package unnamed

import androidx.lifecycle.LiveData
import com.selrevel.ui.usercamps.UserCampsTabFragment

/** The camps tab's empty state: its view model's emptyState, on the tab's own profile or not. */
class FragmentEmptyStateHost(private val fragment: UserCampsTabFragment) : EmptyStateHost {
    override fun getEmptyState(): LiveData<Boolean> = fragment.viewModel.emptyState

    override fun isOwnProfile(): Boolean = fragment.tabsUiModel.isMyOwnTab
}
