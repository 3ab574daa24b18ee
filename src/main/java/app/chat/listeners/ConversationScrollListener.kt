/*
 * Listens for scroll changes and, on each one, looks up the first completely visible item position
 * in the fragment's conversation list.
 */
package app.chat.listeners

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrevel.chat.conversation.ConversationFragment

class ConversationScrollListener(@JvmField val fragment: ConversationFragment) : View.OnScrollChangeListener {
    /**
     * The cast throws if the recycler's layout manager is not a LinearLayoutManager or is null.
     */
    override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        (fragment.binding.conversationRecycler.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
    }
}
