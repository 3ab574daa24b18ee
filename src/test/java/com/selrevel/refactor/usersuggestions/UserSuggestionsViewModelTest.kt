/*
 * Tests UserSuggestionsViewModel directly, wired to a real FollowApi that testRetrofit builds
 * against the backend, with Ann logged in first. suggestionsLoaded acts as the completion signal:
 * the test sets it back to false before each new query, so the next true comes from that query.
 * The follow is checked on the backend's side.
 */
package com.selrevel.refactor.usersuggestions

import android.os.Looper
import api.endpoints.FollowApi
import app.di.AddFriendsViewModelFactory
import app.repo.friends.FriendsRepository
import com.selrevel.refactor.model.repository.selrevel.user.testRetrofit
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** Who to follow: the other users are suggested, a search narrows them, and following one is sent. */
@RunWith(RobolectricTestRunner::class)
class UserSuggestionsViewModelTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun suggestsTheOtherUsersSearchesAndFollows() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.addAccount("Cleo", "cleo@example.test", "secret")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val api = testRetrofit(backend.baseUrl()).create(FollowApi::class.java)
        // Construction alone starts the first load: the await below makes no request of its own.
        val viewModel = UserSuggestionsViewModel(AddFriendsViewModelFactory(FriendsRepository(api)))

        await { viewModel.suggestionsLoaded.value == true }
        assertEquals(listOf("Bob", "Cleo"), names(viewModel))

        // Reset first, or the await below would pass at once on the earlier load's true.
        viewModel.suggestionsLoaded.value = false
        viewModel.searchQuery.value = "cle"
        viewModel.getUserSuggestions(0)
        await { viewModel.suggestionsLoaded.value == true }
        // "cle" matches Cleo but not Bob, so single() throws if the search returned anything
        // besides her.
        val cleo = viewModel.suggestions.value!!.single().member!!.user
        assertEquals("Cleo", cleo.attributes.userName)

        viewModel.followUser(cleo.userId)
        await { backend.follows("ann@example.test", "cleo@example.test") }
        assertTrue(backend.follows("ann@example.test", "cleo@example.test"))
    }

    private fun names(viewModel: UserSuggestionsViewModel) =
        viewModel.suggestions.value!!.map { it.member!!.user.attributes.userName }.sorted()

    /** Runs the main looper until the condition holds, for at most 5 s. */
    private fun await(condition: () -> Boolean) {
        // Polls every 10 ms, idling the main looper, until the condition holds or 10 000 ms pass.
        // It does not fail by itself on a timeout.
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
