/*
 * Watches scrolling of the chatroom result list and updates two view-model flags from it. On each
 * scroll event it reads the last visible position and the item count from the LinearLayoutManager.
 * It hides the empty message when the bottom is reached. It then saves the last visible position
 * in lastId for the next event.
 */
package app.chatroom

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.anim.hide
import com.selrevel.refactor.post.ChatroomFragment

class ChatroomScrollListener (val fragment: ChatroomFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val lastVisibleItemPosition = (
                fragment.binding.resultList
                    .layoutManager as LinearLayoutManager
                )
            .findLastVisibleItemPosition()
        val itemsQty = (
                fragment.binding.resultList
                    .layoutManager as LinearLayoutManager
                )
            .itemCount
        // With an empty adapter, findLastVisibleItemPosition returns NO_POSITION (-1), which
        // equals 0 - 1, so this branch runs then too.
        val isLastItem = lastVisibleItemPosition == itemsQty - 1
        if (isLastItem) {
            if (
                fragment.binding.emptyMessage.visibility == View.VISIBLE
            ) {
                fragment.binding.emptyMessage.hide()
            }

        }
        // This uses lastId from the previous event, so it must stay before the assignment at the
        // end. For example, with 10 items and lastId 8, 10 - 1 - 8 = 1, so the flag is true.
        fragment.chatroomViewModel.isVisibilityInFlight.set(
            itemsQty - 1 - fragment.chatroomViewModel.lastId <= 1 && itemsQty > 0
        )
        // True only when at least one item lies below the last visible one. With 10 items and
        // position 9 visible it is false; with position 7 it is true.
        fragment.chatroomViewModel.isStatusInFlight.set(
            itemsQty > 0 &&
                    itemsQty - 1 - lastVisibleItemPosition >= 1
        )
        fragment.chatroomViewModel.lastId = lastVisibleItemPosition
    }
}
