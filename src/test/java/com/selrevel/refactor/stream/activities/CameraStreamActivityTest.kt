package com.selrevel.refactor.stream.activities

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import api.endpoints.AuthApi
import app.network.headers.ApiHeaderInterceptor
import app.network.prefs.TokenStore
import com.selrevel.datasource.api.data.login.LoginCredentials
import com.selrevel.refactor.stream.viewmodels.CameraStreamViewModel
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

/** The go-live screen shows the camera preview and, on go live, starts the stream on the backend with its title. */
@RunWith(RobolectricTestRunner::class)
class CameraStreamActivityTest {

    private val backend = BackendStandIn().start()

    @Before
    fun logIn() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        val tokens = TokenStore(ApplicationProvider.getApplicationContext())
        val auth = Retrofit.Builder().baseUrl(System.getProperty(BackendStandIn.BASE_URL_PROPERTY)!!)
            .client(OkHttpClient.Builder().addInterceptor(ApiHeaderInterceptor(tokens, "1.0", "", "")).build())
            .addConverterFactory(GsonConverterFactory.create()).build().create(AuthApi::class.java)
        runBlocking { tokens.saveLoginToken(auth.login(LoginCredentials("ann@example.test", "secret")).body()!!.data.accessToken) }
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun goLiveStartsTheStreamOnTheBackend() {
        val activity = Robolectric.buildActivity(CameraStreamActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val viewModel = ViewModelProvider(activity)[CameraStreamViewModel::class.java]

        activity.binding.tagInput.setText("Morning run")
        activity.binding.captionInput.setText("From the park")
        activity.binding.captureButton.performClick()
        val end = System.currentTimeMillis() + 10000
        while (viewModel.streamUrl.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals("Morning run", viewModel.streamTitle)
        assertTrue(viewModel.streamUrl.startsWith("rtmps://"))
        assertTrue(!activity.binding.captureButton.isEnabled)
    }
}
