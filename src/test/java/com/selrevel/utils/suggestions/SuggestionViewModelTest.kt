/*
 * Runs the mention suggestion view model against the backend, logged in as Bob, first for users
 * and then for hashtags. Both fetchers share one SuggestionsRepository built on a Retrofit client
 * for the backend's URL. Each request posts its result to the state LiveData asynchronously, so
 * the test waits in await for a state that differs from the one it already has.
 */
package com.selrevel.utils.suggestions

import android.os.Looper
import app.suggestions.data.HashtagSuggestionsFetcher
import app.suggestions.data.SuggestionsApi
import app.suggestions.data.SuggestionsRepository
import app.suggestions.data.UserSuggestionsFetcher
import com.selrevel.refactor.model.repository.selrevel.user.testRetrofit
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** Mention suggestions while typing: matching users are listed; a hashtag nobody used gives the empty state. */
@RunWith(RobolectricTestRunner::class)
class SuggestionViewModelTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun listsMatchingUsersAndReportsNoHashtags() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Anton", "anton@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        runBlocking { testUserRepository(backend.baseUrl()).login("bob@example.test", "secret") }
        val repository = SuggestionsRepository(testRetrofit(backend.baseUrl()).create(SuggestionsApi::class.java))
        val viewModel = SuggestionViewModel(HashtagSuggestionsFetcher(repository), UserSuggestionsFetcher(repository))

        // "an" should match Ann and Anton but not Bob; the names are sorted because the response
        // order is not part of the check.
        viewModel.getUsers("an", 1)
        val users = await(viewModel) as SuggestionViewModel.ViewState.UsersLoaded
        assertEquals(listOf("Ann", "Anton"), users.users.map { it.attributes.name }.sorted())

        viewModel.getHashtags("sunset", 1)
        // Passing the users state makes await wait for the next, different state instead of
        // returning at once.
        assertEquals(SuggestionViewModel.ViewState.Empty, await(viewModel, users))
    }

    /** Runs the main looper until a state other than the previous one is posted, for at most 5 s. */
    private fun await(viewModel: SuggestionViewModel, previous: SuggestionViewModel.ViewState? = null): SuggestionViewModel.ViewState? {
        // Waits up to 10 s and compares by reference, so any new state object ends the wait; on
        // timeout the current value is returned and the caller's check fails.
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.state.value === previous && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return viewModel.state.value
    }
}
