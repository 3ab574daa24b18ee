package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.misabex.source.MisabexSource
import com.selrevel.ui.allcontent.AllContentTabFragment

/** The all-content tab's placeholders: three columns like its grid, shown while the view model says so. */
class ShimmerLoader(private val fragment: AllContentTabFragment) : MisabexSource {
    override fun getLayoutManager(): RecyclerView.LayoutManager = GridLayoutManager(fragment.context, 3)

    override fun getLoadingState(): MutableLiveData<Boolean> = fragment.allContentViewModel.shimmerVisible
}
