/*
 * Signs in through the shared test repository, then fills AccountVerifyViewModel's form and points
 * it at a three-byte temp file as the document photo. sendUserVerify posts its answer into a
 * MutableLiveData that the test polls while idling the main looper. The test checks both the
 * parsed success answer and what BackendStandIn recorded, so the form fields and the file have to
 * arrive together in one request.
 */
package com.selrevel.refactor.accountverify

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.di.AccountVerifyViewModelFactory
import app.repo.user.UserRepository
import api.endpoints.UserApi
import com.selrevel.datasource.api.data.profile.UserVerifyResponse
import com.selrevel.refactor.model.repository.selrevel.user.testRetrofit
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** Account verification: the form and the document photo reach the backend as one request. */
@RunWith(RobolectricTestRunner::class)
class AccountVerifyViewModelTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun sendsTheFormWithTheDocument() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        // A temp file with three bytes gives mediaPath a real, non-empty file.
        val photo = File.createTempFile("document", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val userApi = testRetrofit(backend.baseUrl()).create(UserApi::class.java)
        // The view model gets a factory wrapping a UserRepository over UserApi from testRetrofit,
        // and the form fields are set before sendUserVerify is called.
        val viewModel = AccountVerifyViewModel(AccountVerifyViewModelFactory(UserRepository(userApi))).apply {
            fullName = "Ann Example"
            documentType = "passport"
            documentNumber = "X123"
            mediaPath = photo.path
        }

        val result = MutableLiveData<UserVerifyResponse>()
        viewModel.sendUserVerify(result)
        val end = System.currentTimeMillis() + 10_000
        // Polls for up to 10,000 ms, idling the main looper every 10 ms; on timeout value stays
        // null and the cast below fails.
        while (result.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals("passport", (result.value as UserVerifyResponse.Success).data.attributes.know)
        // A single entry in BackendStandIn's bar-joined form shows that one request carried the
        // name, type and number together.
        assertEquals(listOf("Ann Example|passport|X123|true"), backend.verifications())
    }
}
