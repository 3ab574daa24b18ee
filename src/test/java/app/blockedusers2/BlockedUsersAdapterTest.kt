/*
 * Builds the blocked-users adapter over two users parsed from JSON, binds one row, clicks its
 * unblock button and runs the name filter. The listener records each selection as "id name". The
 * filter publishes its results through the main looper, so each filter call is followed by an idle
 * before the list is read.
 */
package app.blockedusers2

import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.selrevel.R
import com.selrevel.core.models.User
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The blocked-users list: a row shows the user, its button asks to unblock them, and the search filters by name. */
@RunWith(RobolectricTestRunner::class)
class BlockedUsersAdapterTest {

    /**
     * The JSON sets name and realname to the same value and lastname to "Doe"; the row's real-name
     * line joins realname and lastname.
     */
    private fun user(id: Int, name: String) =
        Gson().fromJson("""{"id":$id,"attributes":{"name":"$name","realname":"$name","lastname":"Doe"}}""", User::class.java)

    @Test
    fun aRowAsksToUnblockItsUserAndTheSearchFiltersByName() {
        val selected = mutableListOf<String>()
        val adapter = BlockedUsersAdapter(object : BlockedUsersAdapter.ItemListener {
            override fun onItemSelected(itemId: Int, userName: String) {
                selected.add("$itemId $userName")
            }
        }, arrayListOf(user(2, "Bob"), user(3, "JoAnn")))
        val parent = FrameLayout(ApplicationProvider.getApplicationContext())
        parent.layoutParams = FrameLayout.LayoutParams(400, 400)
        val holder = adapter.onCreateViewHolder(parent, 0)

        // Position 1 is JoAnn, id 3.
        adapter.onBindViewHolder(holder, 1)
        assertEquals("JoAnn", holder.itemView.findViewById<TextView>(R.id.blocked_users_username).text)
        assertEquals("JoAnn Doe", holder.itemView.findViewById<TextView>(R.id.real_name).text)
        holder.itemView.findViewById<TextView>(R.id.blocked_users_unblock_button).performClick()
        // The click reports the row's user id and name, here "3 JoAnn".
        assertEquals(listOf("3 JoAnn"), selected)

        // "ann" matches "JoAnn" only if case is ignored, and it leaves Bob out.
        adapter.filter.filter("ann")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("JoAnn"), adapter.users.map { it.attributes.userName })
        // An empty query brings back both users.
        adapter.filter.filter("")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, adapter.itemCount)
    }
}
