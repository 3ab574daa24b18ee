/*
 * Tests that InterestsViewModel loads the category list, then each category's interests, and ends
 * loading whether the requests succeed or fail. An in-memory InterestsApi feeds the real
 * InterestRepositoryImpl and InterestsUseCase. Each test builds the view model and then pumps the
 * main looper until `loading` turns false. Only then does it check `categories` and
 * `detailsByCategory`.
 */
package com.selrevel.refactor.ixnenor.interests

import android.os.Looper
import api.endpoints.InterestsApi
import com.selrevel.refactor.model.data.api.dto.interests.AddInterestsBody
import com.selrevel.refactor.model.data.api.dto.interests.InterestsGroupedResponse
import com.selrevel.refactor.model.data.api.dto.interests.NotInterestedUpdateBody
import com.selrevel.refactor.model.data.api.dto.ixnenor.interests.InterestsAttributes
import com.selrevel.refactor.model.data.api.dto.ixnenor.interests.InterestsData
import com.selrevel.refactor.model.data.api.dto.ixnenor.interests.InterestsResponse
import com.selrevel.refactor.model.repository.ixnenor.interests.InterestRepositoryImpl
import com.selrevel.refactor.model.usecase.InterestsUseCase
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Response

/** The interests screen lists each category with its interests; a category whose interests fail to load is left out. */
@RunWith(RobolectricTestRunner::class)
class InterestsViewModelTest {

    /**
     * Builds one API entry whose id is used both for the entry and for its attributes, so
     * `nameItem` later reads back the given name.
     */
    private fun item(id: Int, name: String) = InterestsData("interest", id, InterestsAttributes(id, 0, name, ""))

    /**
     * Category 1 answers with two interests and every other category with HTTP 500, so one test
     * covers both the success path and the failure path.
     */
    private val api = object : InterestsApi {
        override suspend fun getInterestCategories() =
            Response.success(InterestsResponse(listOf(item(1, "Music"), item(2, "Sports"))))

        override suspend fun getInterestsByCategory(categoryId: Int): Response<InterestsResponse> =
            if (categoryId == 1) Response.success(InterestsResponse(listOf(item(11, "Jazz"), item(12, "Rock"))))
            else Response.error(500, "".toResponseBody())

        // The remaining endpoints throw UnsupportedOperationException if called, instead of
        // returning data.
        override suspend fun getGroupedInterests(): Response<InterestsGroupedResponse> = throw UnsupportedOperationException()
        override suspend fun setInterests(body: AddInterestsBody): Response<ResponseBody> = throw UnsupportedOperationException()
        override suspend fun notInterested(id: String): Response<ResponseBody> = throw UnsupportedOperationException()
        override suspend fun undoNotInterested(id: String): Response<ResponseBody> = throw UnsupportedOperationException()
        override suspend fun notInterestedUpdate(id: String, body: NotInterestedUpdateBody): Response<ResponseBody> =
            throw UnsupportedOperationException()
    }

    @Test
    fun listsCategoriesAndTheInterestsOfThoseThatLoad() {
        val viewModel = InterestsViewModel(InterestsUseCase(InterestRepositoryImpl(api)))
        // A ten-second cap keeps the loop from spinning forever if `loading` never reaches false.
        val deadline = System.currentTimeMillis() + 10_000
        // `!= false` also keeps waiting while `loading` is still null. `idle()` runs the
        // main-looper tasks that post results, and the sleep gives background work time to finish.
        while (viewModel.loading.value != false && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(listOf("Music", "Sports"), viewModel.categories.map { it.nameItem })
        // Category 2 got a 500, so only key 1 is expected, even though both categories are listed
        // above.
        assertEquals(listOf(1), viewModel.detailsByCategory.value!!.keys.toList())
        assertEquals(listOf("Jazz", "Rock"), viewModel.detailsByCategory.value!![1]!!.map { it.nameItem })
    }
    @Test
    fun loadingEndsWhenTheCategoriesFailToLoad() {
        // Kotlin delegation via `by api` keeps every other endpoint as in the shared fake; only
        // the category list is replaced with a 500.
        val failing = object : InterestsApi by api {
            override suspend fun getInterestCategories(): Response<InterestsResponse> = Response.error(500, "".toResponseBody())
        }
        val viewModel = InterestsViewModel(InterestsUseCase(InterestRepositoryImpl(failing)))
        val deadline = System.currentTimeMillis() + 3_000
        while (viewModel.loading.value != false && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // If the loop ran out its three seconds with `loading` still unset or true, this assertion
        // fails.
        assertEquals(false, viewModel.loading.value)
    }
}
