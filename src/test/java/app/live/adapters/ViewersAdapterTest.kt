/*
 * Binds one viewer row and checks what it shows and what a tap reports. The adapter takes its rows
 * as a list and a ViewerCallbacks, and the callback only records the user id it receives.
 */
package app.live.adapters

import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.selrevel.R
import com.selrevel.refactor.model.data.api.dto.live.ViewersWithIncluded
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The stream's viewer list: a row shows the viewer's counts and a tap on the avatar opens their profile. */
@RunWith(RobolectricTestRunner::class)
class ViewersAdapterTest {

    @Test
    fun aTapOnTheAvatarOpensTheViewersProfile() {
        val opened = mutableListOf<Int>()
        // Only the second constructor argument, "ann", is expected on screen. The loves count 3 is
        // set apart from likes 0, so a wrong field would show up in the text.
        val adapter = ViewersAdapter(
            arrayListOf(ViewersWithIncluded("", "ann", "Ann", loves = 3, likes = 0, userId = 42)),
            object : ViewerCallbacks {
                override fun onViewerClick(userId: Int) {
                    opened.add(userId)
                }
            }
        )
        // The parent only supplies a context and layout parameters for inflation; view type 0 is
        // the only type used here.
        val parent = FrameLayout(ApplicationProvider.getApplicationContext())
        val holder = adapter.onCreateViewHolder(parent, 0)

        // The row is bound before the click, so the tap reports item 0's user id, 42.
        adapter.onBindViewHolder(holder, 0)
        holder.itemView.findViewById<android.view.View>(R.id.live_viewers_avatar).performClick()

        assertEquals("ann", holder.itemView.findViewById<TextView>(R.id.live_viewers_name).text.toString())
        assertEquals("3", holder.itemView.findViewById<TextView>(R.id.live_viewers_loves).text.toString())
        assertEquals(listOf(42), opened)
    }
}
