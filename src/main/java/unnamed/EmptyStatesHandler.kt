package unnamed

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

/**
 * A profile tab's empty states (profile_empties_states): containers 1 and 2 with their texts, the
 * optional containers 3 to 5, and the list they take the place of.
 */
interface EmptyStatesHandler {
    fun setupEmptyState(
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
        optionalView: View? = null,
        clEmptyState5: View? = null,
        optionalContainer: View? = null,
        rvFeed: RecyclerView? = null,
        userName: String
    )
}
