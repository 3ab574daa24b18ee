package app.chat.inbox

import android.os.Bundle
import com.selrevel.R
import com.selrevel.chat.inbox.ChatInboxFragment
import com.google.android.material.tabs.TabLayout

/**
 * When tab.d is 1, both c and a pass the chatInboxFragment-to-chatRequestFragment action with an
 * empty Bundle. b ignores every tab.
 */
class InboxTabListener(private val fragment: ChatInboxFragment) : TabLayout.d {
    override fun c(tab: TabLayout.g_2) {
        if (tab.d == 1) {
            r.r.a.g(fragment).i(R.id.action_chatInboxFragment_to_chatRequestFragment, Bundle(), null, null)
        }
    }

    override fun b(tab: TabLayout.g_2) {
    }

    override fun a(tab: TabLayout.g_2) {
        if (tab.d == 1) {
            r.r.a.g(fragment).i(R.id.action_chatInboxFragment_to_chatRequestFragment, Bundle(), null, null)
        }
    }
}
