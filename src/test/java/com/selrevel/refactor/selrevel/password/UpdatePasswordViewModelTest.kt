package com.selrevel.refactor.selrevel.password

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import app.di.UserStore
import app.messaging.AppPreferences
import app.password.view.ViewState
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** Password change: after it, the account signs in with the new password only. */
@RunWith(RobolectricTestRunner::class)
class UpdatePasswordViewModelTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun theNewPasswordSignsIn() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        val repository = testUserRepository(backend.baseUrl())
        runBlocking { repository.login("ann@example.test", "secret") }

        val viewModel = UpdatePasswordViewModel(UserStore(repository), AppPreferences(ApplicationProvider.getApplicationContext()))
        viewModel.updatePassword("better-secret")
        assertEquals(ViewState.Success, awaitValue(viewModel.result))

        assertEquals(ApiResource.Status.ERROR, runBlocking { repository.login("ann@example.test", "secret") }.status)
        assertEquals(ApiResource.Status.SUCCESS, runBlocking { repository.login("ann@example.test", "better-secret") }.status)
    }

    private fun <T> awaitValue(data: LiveData<T>): T? {
        val end = System.currentTimeMillis() + 10_000
        while (data.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return data.value
    }
}
