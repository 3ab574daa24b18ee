package app.live.adapters

import android.view.View
import com.selrevel.refactor.model.data.api.dto.live.ViewersWithIncluded

/**
 * Opens the profile of the viewer whose avatar was tapped; a viewer without a user id opens nothing.
 */
class ViewerClickListener(
    private val adapter: ViewersAdapter,
    private val viewer: ViewersWithIncluded
) : View.OnClickListener {

    override fun onClick(v: View) {
        viewer.userId?.let { adapter.callbacks.onViewerClick(it) }
    }
}
