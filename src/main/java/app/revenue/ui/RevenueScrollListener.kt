package app.revenue.ui

import androidx.recyclerview.widget.RecyclerView
import com.selrevel.refactor.revenue.revenuedetails.RevenueDetailsActivity

class RevenueScrollListener(private val activity: RevenueDetailsActivity) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // This runs whenever scrolling stops at the end of the list, and only while another page
        // exists.
        if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (activity.viewModel.nextPageId != null)
                activity.viewModel.getMoreRevenueDetails()
        }
    }
}
