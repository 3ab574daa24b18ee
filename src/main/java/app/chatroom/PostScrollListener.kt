/*
 * Scroll listener that restarts the post fragment's refresh timer each time the last visible grid
 * position changes, and saves that position as pending.
 */
package app.chatroom

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrevel.refactor.post.PostFragment

class PostScrollListener(private val fragment: PostFragment) : RecyclerView.OnScrollListener() {

  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    super.onScrolled(recyclerView, dx, dy)
    val layoutManager = fragment.binding.list.layoutManager
    // The cast fails unless the list uses a GridLayoutManager.
    val position = (layoutManager as GridLayoutManager).findLastVisibleItemPosition()
    // Restart the timer whenever the last visible item changes
    if (fragment.pendingPosition != position) {
      fragment.refreshTimer.cancel()
      fragment.refreshTimer.start()
      fragment.pendingPosition = position
    }
  }
}
