package app.chat.newmessage

import androidx.recyclerview.widget.RecyclerView
import com.selrevel.chat.newmessage.NewMessageFragment

class NewMessageScrollListener(
    private val fragment:NewMessageFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Loads more only when the list is scrolled to its bottom, scrolling has stopped, and
        // nextPageId is non-null.
        if (!recyclerView.canScrollVertically(1)) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                fragment.viewModel.apply {

                    // A null nextPageId ends paging.
                    nextPageId?.let {
                        getMoreSuggestions()
                    }

                }
            }
        }
    }
}
