/*
 * Logs in through a repository that writes to the app's preferences, then builds
 * AgeVerificationViewModel over SettingsUseCase and checks that it reads the user's name at once.
 * updateProfile sends a date of birth into a MutableLiveData that the test polls while idling the
 * main looper. Afterwards the answer, the user stored in preferences and the name on the backend
 * are all checked.
 */
package com.selrevel.refactor.ageverification

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.selrevel.datasource.api.data.profile.ProfileResponse
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import com.selrevel.refactor.model.usecase.SettingsUseCase
import com.selrevel.ui.base.ApplicationState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** Age verification: the date of birth goes to the profile, and the session keeps the answered user. */
@RunWith(RobolectricTestRunner::class)
class AgeVerificationViewModelTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun savesTheDateOfBirth() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        // The repository gets this same preferences object, so the user it stores at login and
        // after the update can be read back here.
        val preferences = ApplicationState.instance.preferences
        val repository = testUserRepository(backend.baseUrl(), preferences)
        runBlocking { repository.login("ann@example.test", "secret") }

        val viewModel = AgeVerificationViewModel(SettingsUseCase(repository))
        assertEquals("Ann", viewModel.userName.value)
        val result = MutableLiveData<ProfileResponse>()
        // The date goes out as year-month-day, and both the answer and the stored user carry it
        // with a zero time added, so 2000-01-31 becomes 2000-01-31 00:00:00.
        viewModel.updateProfile("2000-01-31", result)
        val end = System.currentTimeMillis() + 10_000
        while (result.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals("2000-01-31 00:00:00", (result.value as ProfileResponse.Success).data.attributes.dob)
        assertEquals("2000-01-31 00:00:00", preferences.user.attributes.dob)
        // The backend still holds the original name, so the profile update left it unchanged.
        assertEquals("Ann", backend.name("ann@example.test"))
    }
}
