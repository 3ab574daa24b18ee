package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.misabex.source.MisabexSource
import com.selrevel.ui.usercamps.UserCampsTabFragment

/** The camps tab's placeholders: one column like its list, shown while the view model says so. */
class UserCampsShimmerCallback(private val fragment: UserCampsTabFragment) : MisabexSource {
    override fun getLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(fragment.context)

    override fun getLoadingState(): MutableLiveData<Boolean> = fragment.viewModel.shimmerVisible
}
