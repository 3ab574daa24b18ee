package app.usersuggestions

import androidx.recyclerview.widget.RecyclerView
import com.selrevel.refactor.usersuggestions.UserSuggestionsActivity

class UserSuggestionsScrollListener(private val activity: UserSuggestionsActivity): RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // 1 checks downward scrolling, so more load once scrolling stops at the end of the list.
        if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE){
            activity.viewModel.getMoreUserSuggestions()
        }
    }
}
