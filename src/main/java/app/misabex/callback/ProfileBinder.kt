package app.misabex.callback

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.LifecycleOwner

interface ProfileBinder {

    /**
     * Binds a profile tab's two empty-state containers, the extra view and the list; the feature
     * name and user name arrive as ready strings, not resource ids.
     */
    fun bindHeader(
        owner: LifecycleOwner,
        callbacks: ProfileActions,
        featureName: String,
        clEmptyStateContainer1: View,
        tvTitleContainer1: TextView,
        tvDescriptionContainer1: TextView,
        clEmptyStateContainer2: View,
        tvTitleContainer2: TextView,
        tvDescriptionContainer2: TextView,
        tvButtonContainer2: TextView,
        extraView: View?,
        recyclerView: RecyclerView?,
        userName: String
    )
}
