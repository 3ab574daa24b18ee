/*
 * Starts loading the next page of notifications when the list is scrolled to its last item. It
 * reads the layout manager's last visible position and its item count. It then calls
 * getNotifications in the view model's scope only if more pages may exist, no load is running, and
 * no request has been made yet for the current item count.
 */
package app.notifications.tab

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.RecyclerView
import com.selrevel.refactor.selrevel.notifications.notificationstab.NotificationsTabFragment

class NotificationsScrollListener(private val fragment: NotificationsTabFragment)
    : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // Holds the last visible item position, or -1 when no item is visible.
        val firstVisiblePosition =
            (fragment.binding.notificationList.layoutManager as LinearLayoutManager)
                .findLastVisibleItemPosition()

        val pagingCap =
            (fragment.binding.notificationList.layoutManager as LinearLayoutManager)
                .itemCount

        // No further page once the current page has passed the known total
        val canLoadPage = when {
            // An unknown total page count still allows loading.
            fragment.notificationsViewModel.totalPages == null -> true
            fragment.notificationsViewModel.currentPage > fragment.notificationsViewModel.totalPages!! ->
                false
            else ->
                true
        }

        // With 20 items and item 19 visible, 19 + 1 >= 20, so a load is considered.
        if (firstVisiblePosition + 1 >= pagingCap) {
            if (canLoadPage) {
                if (fragment.notificationsViewModel.isLoading.value != true &&
                    pagingCap != fragment.notificationsViewModel.requestCount
                ) {
                    // The count is stored before the launch, so later scroll events at the same
                    // count do not start a second request.
                    fragment.notificationsViewModel.requestCount = pagingCap
                    fragment.notificationsViewModel.viewModelScope.launch { fragment.notificationsViewModel.getNotifications() }
                }
            }
        }
    }
}
