/*
 * Sets up the same hand-built client and login as the category test, adds an Rx call adapter for
 * the upload service, and creates one post before the view model exists. HashTagDiscoverViewModel
 * is given no load call: making it starts the first page request, so the post must already be
 * stored. The test then idles the main looper until feedPosts is set or 10 s pass, and checks the
 * posts, the page counter and the loading flag.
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
import com.selrevel.datasource.api.base.UploadApiService
import com.selrevel.datasource.api.data.login.LoginCredentials
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import standin.backend.BackendStandIn

/** The discover grid: the first page of posts loads as the view model is made, and the page advances. */
@RunWith(RobolectricTestRunner::class)
class HashTagDiscoverViewModelTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun theFirstPageOfPostsLoads() {
        val tokens = TokenStore(ApplicationProvider.getApplicationContext())
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty(BackendStandIn.BASE_URL_PROPERTY)!!)
            .client(OkHttpClient.Builder().addInterceptor(ApiHeaderInterceptor(tokens, "1.0", "", "")).build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        backend.addAccount("Ann", "ann@example.test", "secret")
        runBlocking {
            val login = retrofit.create(AuthApi::class.java).login(LoginCredentials("ann@example.test", "secret"))
            tokens.saveLoginToken(login.body()!!.data.accessToken)
        }
        // blockingGet waits on the test thread until the upload answers, so the post exists before
        // the view model's first request; "Sunset" is the caption read back below.
        retrofit.create(UploadApiService::class.java).createPost(
            null, "image".toRequestBody(), null, "Sunset".toRequestBody(), "0".toRequestBody(),
            "Lisbon".toRequestBody(), "1080".toRequestBody(), "1350".toRequestBody()
        ).blockingGet()

        val viewModel = HashTagDiscoverViewModel(
            DiscoverHashtagProvider(
                DiscoverRepository(retrofit.create(DiscoverApi::class.java)),
                HashtagRepository(object : PlaceholderMarker {})
            )
        )
        val deadline = System.currentTimeMillis() + 10_000
        // On timeout feedPosts stays null and the !! below throws.
        while (viewModel.feedPosts.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(listOf("Sunset"), viewModel.feedPosts.value!!.posts.map { it.attributes.caption })
        // One loaded page leaves the counter at 2, the page a further load would ask for, and
        // isLoading is back to false once the load has finished.
        assertEquals(2, viewModel.page)
        assertEquals(false, viewModel.isLoading.value)
    }
}
