package unnamed

import androidx.lifecycle.LiveData
import com.selrevel.ui.allcontent.AllContentTabFragment

/** The all-content tab's empty state: its view model's emptyState, on the tab's own profile or not. */
class EmptyStateCallbacksImpl(private val fragment: AllContentTabFragment) : EmptyStateHost {
    override fun getEmptyState(): LiveData<Boolean> = fragment.allContentViewModel.emptyState

    override fun isOwnProfile(): Boolean = fragment.tabsUiModel.isMyOwnTab
}
