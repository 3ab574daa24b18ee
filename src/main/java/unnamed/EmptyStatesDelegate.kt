package unnamed

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.selrevel.R

/**
 * Shows container 1 in place of the list while the host's list is empty: on one's own profile the
 * empty-category texts, on another's the foreign-profile texts with the feature's name. The other
 * containers stay hidden. [tabKey] names the tab ("camps"; null for all content).
 */
class EmptyStatesDelegate(val tabKey: String?) : EmptyStatesHandler {

    override fun setupEmptyState(
        fragment: Fragment?,
        emptyStateHost: EmptyStateHost?,
        featureName: String,
        clEmptyStateContainer1: View,
        tvTitleContainer1: TextView,
        tvDescriptionContainer1: TextView,
        clEmptyStateContainer2: View,
        tvTitleContainer2: TextView,
        tvDescriptionContainer2: TextView,
        tvButtonContainer2: TextView,
        optionalView: View?,
        clEmptyState5: View?,
        optionalContainer: View?,
        rvFeed: RecyclerView?,
        userName: String
    ) {
        for (view in listOf(clEmptyStateContainer1, clEmptyStateContainer2, optionalView, clEmptyState5, optionalContainer)) {
            view?.visibility = View.GONE
        }
        if (fragment == null || emptyStateHost == null) return
        emptyStateHost.getEmptyState().observe(fragment.viewLifecycleOwner, Observer { empty ->
            if (empty == true) {
                if (emptyStateHost.isOwnProfile()) {
                    tvTitleContainer1.text = fragment.getString(R.string.empty_category_title)
                    tvDescriptionContainer1.text = fragment.getString(R.string.empty_category_message)
                } else {
                    tvTitleContainer1.text = fragment.getString(R.string.foreign_profile_empty_state_title, featureName)
                    tvDescriptionContainer1.text = fragment.getString(R.string.foreign_profile_empty_state_description)
                }
                clEmptyStateContainer1.visibility = View.VISIBLE
                rvFeed?.visibility = View.INVISIBLE
            } else {
                clEmptyStateContainer1.visibility = View.GONE
                rvFeed?.visibility = View.VISIBLE
            }
        })
    }
}
