package app.revenue.payout.ui

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.selrevel.refactor.revenue.revenuepayout.RevenuePayoutActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoadMorePayoutScrollListener(
    private val activity: RevenuePayoutActivity
) : RecyclerView.OnScrollListener() {

    // Once scrolling settles while the list can still scroll up, fetch the next page if there is one.
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // canScrollVertically(-1) is true only when the list is not at its top, so a settled
        // scroll at the very top fetches nothing.
        if (recyclerView.canScrollVertically(-0x1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
            activity.viewModel.apply {
                // A null nextPageId means no further page exists.
                if (nextPageId != null) {
                    viewModelScope.launch(Dispatchers.IO) {
                        activity.viewModel.getMoreRevenuePayout()
                    }
                }
            }
        }
    }

}
