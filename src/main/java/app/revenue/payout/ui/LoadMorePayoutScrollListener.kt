package app.revenue.payout.ui

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.selrevel.refactor.revenue.revenuepayout.RevenuePayoutActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoadMorePayoutScrollListener(
    private val activity: RevenuePayoutActivity
) : RecyclerView.OnScrollListener() {

    // Once scrolling settles at the end of the list, fetch the next page if there is one.
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // canScrollVertically(1) is false only when the list cannot scroll further down, so a
        // settled scroll anywhere above the end fetches nothing.
        if (!recyclerView.canScrollVertically(0x1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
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
