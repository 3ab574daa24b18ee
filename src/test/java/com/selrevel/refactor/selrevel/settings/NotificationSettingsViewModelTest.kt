/*
 * Loads the notification switches through NotificationSettingsViewModel, turns one off and checks
 * the result both in the update's answer and in a fresh load. The test logs in through
 * testUserRepository, builds a NotificationsProvider on a Retrofit client for the same backend and
 * reads each LiveData through awaitValue, which pumps the main looper until a value arrives.
 */
package com.selrevel.refactor.selrevel.settings

import android.os.Looper
import androidx.lifecycle.LiveData
import api.endpoints.NotificationsApi
import app.di.NotificationsProvider
import app.repo.selrevel.notifications.NotificationsRepository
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

/** Notification settings: the switches load from the backend, and a switched-off one stays off. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsViewModelTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun loadsTheSettingsAndSwitchesOneOff() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        // The login must finish before the view model is built, because its settings load needs
        // the session.
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val provider = NotificationsProvider(NotificationsRepository(testRetrofit(backend.baseUrl()).create(NotificationsApi::class.java)))

        val viewModel = NotificationSettingsViewModel(provider)
        // The settings are read with no explicit load call, so building the view model is what
        // starts the load.
        assertEquals(true, awaitValue(viewModel.settings)!!.attributes.isCommentEnabled)

        // The map's value 0 switches comments off. The assertions then expect only that key to
        // change: comments false, likes still true.
        viewModel.updateNotificationSettings(hashMapOf("isCommentEnabled" to 0))
        val updated = awaitValue(viewModel.updatedSettings)!!.attributes
        assertEquals(false, updated.isCommentEnabled)
        assertEquals(true, updated.isLikeEnabled)
        // A second view model over the same provider loads again, so a comments switch that is
        // still false shows the change was kept by the backend.
        assertEquals(false, awaitValue(NotificationSettingsViewModel(provider).settings)!!.attributes.isCommentEnabled)
    }

    /**
     * Returns the first non-null value within 10 s, or null on timeout; the callers' !! turns that
     * null into a NullPointerException.
     */
    private fun <T> awaitValue(data: LiveData<T>): T? {
        val end = System.currentTimeMillis() + 10_000
        while (data.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return data.value
    }
}
