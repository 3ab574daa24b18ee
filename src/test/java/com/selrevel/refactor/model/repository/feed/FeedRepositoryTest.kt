/*
 * Goes end to end through Retrofit to the backend. The test creates an account, logs in through
 * AuthApi and saves the access token in a TokenStore that ApiHeaderInterceptor reads for every
 * later call. It then creates an image post through UploadApiService, reads the feed with
 * FeedRepository and maps it with FeedMapper. The order matters: the account must exist before
 * login, and the token must be saved before the upload and feed calls.
 */
package com.selrevel.refactor.model.repository.feed

import androidx.test.core.app.ApplicationProvider
import api.endpoints.AuthApi
import api.endpoints.FeedApi
import app.network.headers.ApiHeaderInterceptor
import app.network.prefs.TokenStore
import com.selrevel.datasource.api.base.UploadApiService
import com.selrevel.datasource.api.data.login.LoginCredentials
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.feed.FeedImagePostModel
import com.selrevel.refactor.model.data.api.dto.feed.FeedMapper
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import standin.backend.BackendStandIn

/** The main feed: a post sent to the backend comes back in the feed and maps to a feed item. */
@RunWith(RobolectricTestRunner::class)
class FeedRepositoryTest {

    /**
     * Started when the instance is built, so the backend exists before the test body reads its
     * base URL property. tearDown stops it.
     */
    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun aPostedImageComesBackInTheMainFeed() = runBlocking {
        // The interceptor holds this same instance, so the token saved after login is sent with
        // the upload and feed requests.
        val tokens = TokenStore(ApplicationProvider.getApplicationContext())
        // The base URL comes from the system property named by BASE_URL_PROPERTY; the `!!` fails
        // if it is unset. The RxJava2 adapter is there because createPost is read with
        // blockingGet.
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty(BackendStandIn.BASE_URL_PROPERTY)!!)
            .client(OkHttpClient.Builder().addInterceptor(ApiHeaderInterceptor(tokens, "1.0", "", "")).build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        backend.addAccount("Ann", "ann@example.test", "secret")
        // The `body()!!` below fails the test if login returns an error response.
        val login = retrofit.create(AuthApi::class.java).login(LoginCredentials("ann@example.test", "secret"))
        tokens.saveLoginToken(login.body()!!.data.accessToken)
        // Of these parts, only "Sunset" and "1350" are checked below: as the caption and the
        // height.
        retrofit.create(UploadApiService::class.java).createPost(
            null, "image".toRequestBody(), null, "Sunset".toRequestBody(), "0".toRequestBody(),
            "Lisbon".toRequestBody(), "1080".toRequestBody(), "1350".toRequestBody()
        ).blockingGet()

        val result = FeedRepository(retrofit.create(FeedApi::class.java)).getFeedItems("")

        // Passing the resource's message as the assert message shows the reason when the call did
        // not succeed.
        assertEquals(result.message, ApiResource.Status.SUCCESS, result.status)
        val items = FeedMapper.feedResponseToFeedItemModelList(result.data!!)
        // single() fails unless the feed holds exactly one item: the post created above.
        val post = items.single() as FeedImagePostModel
        assertEquals("Sunset", post.interactions.caption)
        assertEquals(1350, post.height)
    }
}
