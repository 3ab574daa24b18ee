/*
 * Connects scrolling of the camps list to paging: LinearLoadMoreListener asks isLoading and
 * isLastPage and then calls loadMore. The state lives in the binding's view model and the
 * fragment's view model.
 */
package camp.list.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrevel.databinding.FragmentCampsBinding
import app.ui.support.LinearLoadMoreListener
import com.selrevel.refactor.ixnenor.camp.list.CampsFragment
import com.selrevel.refactor.ixnenor.camp.list.CampsViewModel

class EndlessScrollListener(
    val binding: FragmentCampsBinding,
    val fragment: CampsFragment,
    layoutManager: RecyclerView.LayoutManager?
) : LinearLoadMoreListener(layoutManager as LinearLayoutManager) {
    /**
     * The !! throws if the binding has no view model or noResults holds no value. The layout
     * manager passed in must also be a non-null LinearLayoutManager, or construction fails.
     */
    override fun isLoading(): Boolean {
        return binding.viewModel?.noResults?.value!!
    }

    /**
     * Treated as the last page whenever the fragment's view model state is Loading.
     */
    override fun isLastPage(): Boolean {
        return fragment.viewModel.state.value == CampsViewModel.UiState2.Loading
    }

    override fun loadMore() {
        binding.viewModel?.getCamps(false, isSearch = true)
    }
}
