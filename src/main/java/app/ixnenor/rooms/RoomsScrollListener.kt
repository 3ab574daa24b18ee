/*
 * Requests the next page of rooms, filtered by the current search text, once the list can scroll
 * no further down.
 */
package app.ixnenor.rooms

import androidx.recyclerview.widget.RecyclerView
import app.databinding.IxneNorRoomBinding
import com.selrevel.refactor.ixnenor.listroom.RoomViewModel
import com.selrevel.refactor.ixnenor.listroom.RoomsFragment
import com.selrevel.refactor.ixnenor.listroom.pageSearch

class RoomsScrollListener(
    private val roomsFragment: RoomsFragment, private val binding: IxneNorRoomBinding
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        // canScrollVertically(1) is false at the bottom edge. The endReached and Loading checks
        // stop requests past the last page and duplicate requests while one is still loading.
        if (!recyclerView.canScrollVertically(1)) {
            roomsFragment.apply {
                if (!viewModel.endReached && viewModel.viewState.value !is RoomViewModel.UiState2.Loading) {

                    viewModel.pageSearch(binding.searchInput.text.toString())
                }

            }
        }
    }


}
