/*
 * Filters a MemberSuggestionsAdapter built from one header item and two members. A query must keep
 * only the members whose user name matches regardless of case and must drop the header. An empty
 * query must bring every item back with the header first.
 */
package app.post.adapter

import android.os.Looper
import com.selrevel.core.models.User
import com.selrevel.datasource.api.data.followers.Member
import com.selrevel.model.MemberItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MemberSuggestionsAdapterTest {

    private fun member(name: String) = MemberItem(member = Member().apply { user = User().apply { attributes.userName = name } })

    /**
     * Filter work runs off the main thread and publishes its results through the main looper, so
     * this loop idles the looper every 10 ms until the completion listener fires or 10 seconds
     * pass.
     */
    private fun MemberSuggestionsAdapter.filterAndWait(query: String) {
        var done = false
        filter.filter(query) { done = true }
        val until = System.currentTimeMillis() + 10_000
        while (!done && System.currentTimeMillis() < until) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun searchKeepsMatchingMembersAndDropsHeaders_emptySearchRestoresAll() {
        val items = arrayListOf(MemberItem(header = "Suggested", member = null), member("Dan_B"), member("maria"))
        val adapter = MemberSuggestionsAdapter(items, object : MemberSuggestionsAdapter.MemberActionListener {
            override fun onMemberClicked(position: Int) {}
            override fun onFollowClicked(position: Int) {}
        })

        // Ignoring case, AN is found in Dan_B but not in maria, and the header has no member to
        // match.
        adapter.filterAndWait("AN")
        assertEquals(listOf("Dan_B"), adapter.memberItems.map { it.member!!.user.attributes.userName })

        adapter.filterAndWait("")
        assertEquals(3, adapter.itemCount)
        // View type 0 at position 0 means the restored list starts with the header again.
        assertEquals(0, adapter.getItemViewType(0))
    }
}
