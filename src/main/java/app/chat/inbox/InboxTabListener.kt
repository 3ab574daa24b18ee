package app.chat.inbox

import android.os.Bundle
import com.selrevel.R
import com.selrevel.chat.inbox.ChatInboxFragment
import com.google.android.material.tabs.TabLayout
import androidx.navigation.fragment.NavHostFragment

/**
 * When the tab position is 1, selecting and reselecting pass the chatInboxFragment-to-chatRequestFragment action with an
 * empty Bundle. Unselecting ignores every tab.
 */
class InboxTabListener(private val fragment: ChatInboxFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        if (tab.position == 1) {
            NavHostFragment.findNavController(fragment).navigate(R.id.action_chatInboxFragment_to_chatRequestFragment, Bundle(), null, null)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        if (tab.position == 1) {
            NavHostFragment.findNavController(fragment).navigate(R.id.action_chatInboxFragment_to_chatRequestFragment, Bundle(), null, null)
        }
    }
}
