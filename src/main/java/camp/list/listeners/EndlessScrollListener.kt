package camp.list.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CampsListBinding
import app.ui.support.LinearLoadMoreListener
import com.selrevel.refactor.ixnenor.camp.list.CampsFragment
import com.selrevel.refactor.ixnenor.camp.list.CampsViewModel

class EndlessScrollListener(
    val binding: CampsListBinding,
    val fragment: CampsFragment,
    layoutManager: RecyclerView.LayoutManager?
) : LinearLoadMoreListener(layoutManager as LinearLayoutManager) {
    /**
     * Reports loading while the view model's noResults is true. It throws if the view model or
     * that value is null.
     */
    override fun isLoading(): Boolean {
        return binding.campsViewModel?.noResults?.value!!
    }

    /**
     * Treated as the last page whenever the fragment's eventObserver equals UiState.Loading.
     */
    override fun isLastPage(): Boolean {
        return fragment.eventObserver == CampsViewModel.UiState.Loading
    }

    override fun loadMore() {
        binding.campsViewModel?.getCamps(false, loadMore = true)
    }
}
