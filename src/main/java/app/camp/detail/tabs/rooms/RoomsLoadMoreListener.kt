/*
 * Drives paging of the rooms list by delegating the last-page check, the loading check and the
 * load request to the rooms fragment and its view model.
 */
package app.camp.detail.tabs.rooms

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.support.LinearLoadMoreListener
import com.selrevel.refactor.ixnenor.camp.detail.tabs.rooms.RoomsCampFragment

/**
 * The layout manager is cast at construction, so a null or non-linear manager throws here.
 */
class RoomsLoadMoreListener(private val fragment: RoomsCampFragment, layoutManager: RecyclerView.LayoutManager?) : LinearLoadMoreListener(layoutManager as LinearLayoutManager) {

    override fun isLastPage(): Boolean {
        // isPendingJoin serves as the last-page flag. loadMore sets it to true, so no further load
        // is reported as available while it stays true.
        return fragment.isPendingJoin
    }

    override fun isLoading(): Boolean {
        // A null loading value counts as not loading.
        return fragment.roomsViewModel.loading.value ?: false
    }

    override fun loadMore() {
        fragment.isPendingJoin = true
        fragment.roomsViewModel.getRoomsByCamp(false, fragment.roomsViewModel.campId, fragment.roomsViewModel.userRoleId)
    }
}
