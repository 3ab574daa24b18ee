/*
 * Drives the go-live flow against a backend started for each test. CameraStreamActivity takes a
 * title and a caption, and its capture button starts StreamingActivity for a result. That
 * activity, built from the same intent, creates the stream on the backend. Setup logs Ann in
 * through AuthApi and saves her token in TokenStore before any screen is built, and it grants
 * camera and microphone for the go-live screen. The test then denies both before the broadcaster
 * starts. Waits poll with main-looper idles and 20 ms sleeps under one shared deadline.
 */
package com.selrevel.refactor.stream.activities

import android.Manifest
import android.app.Application
import android.os.Looper
import android.view.inputmethod.EditorInfo
import androidx.test.core.app.ApplicationProvider
import api.endpoints.AuthApi
import app.network.headers.ApiHeaderInterceptor
import app.network.prefs.TokenStore
import com.selrevel.datasource.api.data.login.LoginCredentials
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.backend.BackendStandIn

/** The go-live screen shows the camera preview and, on go live, opens the broadcaster, which creates the stream on the backend with its title. */
@RunWith(RobolectricTestRunner::class)
class CameraStreamActivityTest {

    private val backend = BackendStandIn().start()

    @Before
    fun logIn() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        val tokens = TokenStore(ApplicationProvider.getApplicationContext())
        // The base URL is read from the system property named by BASE_URL_PROPERTY. The
        // interceptor is given the same TokenStore the token is saved into below.
        val auth = Retrofit.Builder().baseUrl(System.getProperty(BackendStandIn.BASE_URL_PROPERTY)!!)
            .client(OkHttpClient.Builder().addInterceptor(ApiHeaderInterceptor(tokens, "1.0", "", "")).build())
            .addConverterFactory(GsonConverterFactory.create()).build().create(AuthApi::class.java)
        // login runs on the test thread through runBlocking. body()!! stops the setup at once if
        // the backend gives no body for these credentials.
        runBlocking { tokens.saveLoginToken(auth.login(LoginCredentials("ann@example.test", "secret")).body()!!.data.accessToken) }
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun goLiveOpensTheBroadcasterWhichCreatesTheStreamOnTheBackend() {
        val opener = Robolectric.buildActivity(CameraStreamActivity::class.java).setup().get()
        // Idling lets work queued during setup run before the fields are filled.
        shadowOf(Looper.getMainLooper()).idle()
        opener.binding.tagInput.setText("Morning run")
        opener.binding.captionInput.setText("From the park")
        opener.binding.captureButton.performClick()

        // The capture button starts the broadcaster for a result, so the intent is read from the
        // for-result record rather than from nextStartedActivity.
        val started = shadowOf(opener).nextStartedActivityForResult.intent
        assertEquals(StreamingActivity::class.java.name, started.component!!.className)
        // The IVS broadcast engine is native and not here: without the camera and microphone the
        // screen creates the stream but doesn't build the broadcast session.
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .denyPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val broadcaster = Robolectric.buildActivity(StreamingActivity::class.java, started).setup().get()
        // One deadline covers both waits below, so the comment wait only gets what is left of the
        // twenty seconds.
        val end = System.currentTimeMillis() + 20000
        while (broadcaster.streamViewModel.streamingUiModel == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // The stream's title on the backend comes from the tag field, while the caption comes back
        // below as the stream's description.
        assertEquals(listOf("Morning run"), backend.livestreamTitles())
        val stream = broadcaster.streamViewModel.streamingUiModel!!
        assertEquals("From the park", stream.description)
        assertTrue(stream.ingestUrl.startsWith("rtmps://"))
        assertTrue(broadcaster.pusherHelper.subscribed)

        // The broadcaster's own comment goes to the stream when the keyboard's done is pressed.
        broadcaster.binding.fifthItem.searchInput.setText("Hello all")
        broadcaster.binding.fifthItem.searchInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // This polls the backend by the created stream's id until the comment lands or the shared
        // deadline passes.
        while (backend.livestreamComments(stream.id).isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("Hello all"), backend.livestreamComments(stream.id))
        // The input is expected empty once the comment is sent, so the next comment starts from a
        // blank field.
        assertEquals("", broadcaster.binding.fifthItem.searchInput.text.toString())
    }
}
