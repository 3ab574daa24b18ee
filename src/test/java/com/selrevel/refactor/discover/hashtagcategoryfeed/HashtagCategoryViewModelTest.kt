/*
 * Checks that HashtagCategoryViewModel, reading posts through DiscoverHashtagProvider and
 * DiscoverRepository from a running BackendStandIn, ends a "cats" query holding just the matching
 * post. The test first logs Ann in through AuthApi and stores her token in the TokenStore that
 * ApiHeaderInterceptor was built with. It then builds the view model on the same Retrofit
 * instance. Last, it starts the query and pumps the main looper until isLoading stops being true
 * or 10 s pass.
 */
package com.selrevel.refactor.discover.hashtagcategoryfeed

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.endpoints.AuthApi
import api.endpoints.DiscoverApi
import api.endpoints.PlaceholderMarker
import app.di.DiscoverHashtagProvider
import app.network.headers.ApiHeaderInterceptor
import app.network.prefs.TokenStore
import app.repo.discover.DiscoverRepository
import app.repo.hashtag.HashtagRepository
import com.selrevel.datasource.api.data.login.LoginCredentials
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.backend.BackendStandIn

/** A hashtag's page lists the posts tagged with it. */
@RunWith(RobolectricTestRunner::class)
class HashtagCategoryViewModelTest {

    /**
     * A new backend is started when each test instance is built, and tearDown stops it.
     */
    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun listsThePostsOfTheHashtag() {
        val tokens = TokenStore(ApplicationProvider.getApplicationContext())
        // The base URL comes from the system property named by BASE_URL_PROPERTY; the !! fails the
        // test at once if that property is unset.
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty(BackendStandIn.BASE_URL_PROPERTY)!!)
            .client(OkHttpClient.Builder().addInterceptor(ApiHeaderInterceptor(tokens, "1.0", "", "")).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addPost("ann@example.test", "Morning walk #cats")
        backend.addPost("ann@example.test", "Lunch #food")
        runBlocking {
            val login = retrofit.create(AuthApi::class.java).login(LoginCredentials("ann@example.test", "secret"))
            tokens.saveLoginToken(login.body()!!.data.accessToken)
        }
        val viewModel = HashtagCategoryViewModel(
            DiscoverHashtagProvider(DiscoverRepository(retrofit.create(DiscoverApi::class.java)), HashtagRepository(object : PlaceholderMarker {}))
        )
        // isLoading is set to true by hand so the loop below has a state to wait on; the loop ends
        // once the view model sets it to anything other than true.
        viewModel.isLoading.value = true

        viewModel.getHashtagsData("cats")
        val deadline = System.currentTimeMillis() + 10_000
        // Idling the main looper delivers posted LiveData updates, and the 10 ms sleep gives the
        // network thread time. If the 10 s deadline passes, the assertions below fail rather than
        // the test hanging.
        while (viewModel.isLoading.value == true && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // Of the two posts, just "Morning walk #cats" carries the tag, so one result is expected,
        // with no banners and no next page id.
        assertEquals(1, viewModel.hashtags.value!!.size)
        assertEquals(0, viewModel.banners.value!!.size)
        assertNull(viewModel.nextPageId)
    }
}
