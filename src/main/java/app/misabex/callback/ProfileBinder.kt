package app.misabex.callback

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import r.u.x_2

interface ProfileBinder {

    /**
     * Binds the profile header and list views; title and subtitle arrive as ready strings, not
     * resource ids.
     */
    fun bindHeader(
        lifecycleOwner: x_2,
        actions: ProfileActions,
        title: String,
        headerView: View,
        nameText: TextView,
        usernameText: TextView,
        avatarView: View,
        followersText: TextView,
        postsText: TextView,
        likesText: TextView,
        emptyView: View,
        recyclerView: RecyclerView,
        subtitle: String
    )
}
