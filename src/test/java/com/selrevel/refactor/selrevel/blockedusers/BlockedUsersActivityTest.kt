/*
 * Checks BlockedUsersActivity against the backend. It covers listing the users Ann blocks,
 * confirming an unblock so the block is lifted on the server and the row removed, and recreating
 * the activity with every page kept and no duplicates. Each test signs Ann in through the app's
 * API service and saves the token before the activity is built, so the screen's first request is
 * made as her.
 */
package com.selrevel.refactor.selrevel.blockedusers

import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.endpoints.AuthApi
import app.blockedusers2.BlockedUsersAdapter
import app.network.prefs.TokenStore
import com.selrevel.datasource.api.data.login.LoginCredentials
import com.selrevel.ui.base.ApplicationState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** The blocked users screen lists whom the user blocks; confirming an unblock lifts the block and drops the row. */
@RunWith(RobolectricTestRunner::class)
class BlockedUsersActivityTest {

    private val backend = BackendStandIn().start()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun unblocksAConfirmedUser() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.block("ann@example.test", "bob@example.test")
        runBlocking {
            // body()!! fails the test at once if the login gives no body.
            val login = ApplicationState.instance.apiService.createApi(AuthApi::class.java)
                .login(LoginCredentials("ann@example.test", "secret"))
            TokenStore(context).saveLoginToken(login.body()!!.data.accessToken)
        }
        val activity = Robolectric.buildActivity(BlockedUsersActivity::class.java).setup().get()
        val adapter = activity.binding.blockedUsersList.adapter as BlockedUsersAdapter
        await { adapter.itemCount > 0 }
        assertEquals(1, adapter.itemCount)

        val bob = adapter.users[0]
        // Calls the row's selection handler directly, as tapping Bob's row would.
        activity.onItemSelected(bob.userId, bob.attributes.userName)
        // Pressing the positive button confirms the unblock.
        activity.alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits until the server has dropped the block while alertDialog is still showing, which
        // is the state the second press below acts on.
        await { !backend.blocks("ann@example.test", "bob@example.test") && activity.alertDialog.isShowing }
        assertFalse(backend.blocks("ann@example.test", "bob@example.test"))

        // A second positive press, followed by idling, must leave the adapter empty.
        activity.alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, adapter.itemCount)
    }

    @Test
    fun keepsEveryPageAfterRecreation() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        // Twenty-one blocked accounts; the test expects every one of them after the pages load.
        for (i in 1..21) {
            backend.addAccount("User$i", "user$i@example.test", "secret")
            backend.block("ann@example.test", "user$i@example.test")
        }
        runBlocking {
            val login = ApplicationState.instance.apiService.createApi(AuthApi::class.java)
                .login(LoginCredentials("ann@example.test", "secret"))
            TokenStore(context).saveLoginToken(login.body()!!.data.accessToken)
        }
        val controller = Robolectric.buildActivity(BlockedUsersActivity::class.java).setup()
        await { (controller.get().binding.blockedUsersList.adapter as BlockedUsersAdapter).itemCount == 21 }

        // A rotation builds the screen again over the same view model: it still lists the 21, once each.
        controller.recreate()
        val adapter = controller.get().binding.blockedUsersList.adapter as BlockedUsersAdapter
        // Ends early only if more than 21 rows appear. Otherwise it runs the full ten seconds,
        // giving any repeated page time to arrive before the counts are checked.
        await { adapter.itemCount > 21 }
        assertEquals(21, adapter.itemCount)
        // Counting distinct ids catches any row listed twice.
        assertEquals(21, adapter.users.map { it.userId }.toSet().size)
    }

    /**
     * Checks done every 20 ms for up to ten seconds, draining the main looper each round. On
     * timeout it returns silently, and the assertions after it report the failure.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
