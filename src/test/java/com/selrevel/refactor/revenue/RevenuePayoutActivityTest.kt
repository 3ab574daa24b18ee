/*
 * Seeds three payouts for Ann, opens RevenuePayoutActivity and checks that it lists all three. It
 * then types a payout number into the search field and checks the list narrows to that payout.
 * await moves the main looper on 200 ms per round, so the search's delayed request goes out.
 */
package com.selrevel.refactor.revenue

import android.os.Looper
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import com.selrevel.refactor.revenue.revenuepayout.RevenuePayoutActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn
import java.time.Duration
import java.util.Date

/** The payouts list shows the server's payouts, and searching a payout number narrows it. */
@RunWith(RobolectricTestRunner::class)
class RevenuePayoutActivityTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun listsAndSearchesPayouts() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        // Added in the order 10, 20, 30, so payout number 2 is the 20.0 one.
        for (amount in listOf(10.0, 20.0, 30.0)) backend.addPayout("ann@example.test", amount, Date())
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }

        val activity = Robolectric.buildActivity(RevenuePayoutActivity::class.java).setup().get()
        await { activity.adapter.itemCount == 3 }
        assertEquals(3, activity.adapter.itemCount)

        // payouts are numbered 1, 2, 3 here: the search sends the number after a pause
        activity.binding.searchInput.setText("2")
        await { activity.adapter.itemCount == 1 }
        assertEquals(1, activity.adapter.itemCount)
        // ammount is the model's field as spelled. A delta of 0.0 demands an exact match.
        assertEquals(20.0, activity.adapter.currentList[0].attributes.ammount, 0.0)
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
    }
}
