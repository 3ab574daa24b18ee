package com.selrevel.chat.newmessage

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.selrevel.R
import com.selrevel.chat.DirectMessageActivity
import com.selrevel.chat.inbox.ChatInboxFragment
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import standin.backend.BackendStandIn

/** The inbox's new-message button opens the people search; typing filters it and a tapped person is picked. */
@RunWith(RobolectricTestRunner::class)
class NewMessageFragmentTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    private fun idleUntil(condition: () -> Boolean) {
        var waited = 0
        while (!condition() && waited++ < 500) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun searchesPeopleAndPicksOne() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.addAccount("Cid", "cid@example.test", "secret")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val activity = Robolectric.buildActivity(DirectMessageActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_media_fragment) as NavHostFragment
        val inbox = host.childFragmentManager.primaryNavigationFragment as ChatInboxFragment

        inbox.binding.addChatButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val newMessage = host.childFragmentManager.primaryNavigationFragment as NewMessageFragment
        idleUntil { newMessage.adapter.itemCount == 2 }
        assertEquals(R.id.newMessageFragment, activity.navController.currentDestination?.id)
        assertEquals(listOf("Bob", "Cid"), newMessage.adapter.currentList.map { it.name }.sorted())

        newMessage.binding.searchInput.setText("bo")
        idleUntil { newMessage.adapter.itemCount == 1 && newMessage.viewModel.isLoading.value == false }
        assertEquals(listOf("Bob"), newMessage.adapter.currentList.map { it.name })

        val list = newMessage.binding.recyclerView
        list.measure(0, 0)
        list.layout(0, 0, 480, 800)
        // Row clicks are throttled against the clock: let some time pass first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Bob"), newMessage.adapterSelected.currentList.map { it.name })
    }
}
