/*
 * Exercises ReportViewModel, built on ReportUseCase and ReportRepositoryImpl, with a Retrofit
 * client whose ApiHeaderInterceptor reads the token from TokenStore. Results reach uiState through
 * the main looper. awaitResult idles the looper until the state is no longer Loading or ten
 * seconds pass. One test logs in and checks the categories and a sent report. The other test makes
 * its call without logging in and expects an Error state.
 */
package com.selrevel.refactor.selrevel.report

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.endpoints.AuthApi
import api.endpoints.ReportApi
import app.di.ReportUseCase
import app.network.headers.ApiHeaderInterceptor
import app.network.prefs.TokenStore
import com.selrevel.datasource.api.data.login.LoginCredentials
import com.selrevel.refactor.model.data.api.dto.selrevel.report.ReportRequest
import com.selrevel.refactor.model.repository.selrevel.report.ReportRepositoryImpl
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.backend.BackendStandIn

/** The report form loads its categories and sends a report. */
@RunWith(RobolectricTestRunner::class)
class ReportViewModelTest {

    private val backend = BackendStandIn().start()
    private val tokens = TokenStore(ApplicationProvider.getApplicationContext())
    private val retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty(BackendStandIn.BASE_URL_PROPERTY)!!)
        .client(OkHttpClient.Builder().addInterceptor(ApiHeaderInterceptor(tokens, "1.0", "", "")).build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
    /**
     * Built after retrofit, following declaration order, on one client shared with the login call.
     */
    private val viewModel = ReportViewModel(ReportUseCase(ReportRepositoryImpl(retrofit.create(ReportApi::class.java))))

    @After
    fun tearDown() {
        backend.stop()
    }

    private fun awaitResult() {
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 10 ms; any state other than Loading ends the wait.
        while (viewModel.uiState.value is ReportViewModel.ReportUiState.Loading && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun loadsCategoriesAndSendsAReport() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addReportCategory("Spam")
        backend.addReportCategory("Harassment")
        runBlocking {
            val login = retrofit.create(AuthApi::class.java).login(LoginCredentials("ann@example.test", "secret"))
            tokens.saveLoginToken(login.body()!!.data.accessToken)
        }

        viewModel.getCategories()
        awaitResult()
        // If the state is not SuccessReportCategories, the cast throws and fails the test.
        val categories = viewModel.uiState.value as ReportViewModel.ReportUiState.SuccessReportCategories
        // The categories come back in the order they were added.
        assertEquals(listOf("Spam", "Harassment"), categories.data.data.map { it.attributes.name })

        viewModel.report(ReportRequest(report_category_id = 2, reportable_id = 7, reportable_type = "post", message = "rude"))
        awaitResult()
        // The state's toString is the failure message, so a failed run shows which state was
        // reached.
        assertTrue(viewModel.uiState.value.toString(), viewModel.uiState.value is ReportViewModel.ReportUiState.SuccessReport)
        // The whole stored record, joined by "|": category id, reportable type, item id and
        // message.
        assertEquals(listOf("2|post|7|rude"), backend.reports())
    }

    @Test
    fun aRefusedRequestShowsTheServersMessage() {
        // No account is added and no token is saved.
        viewModel.getCategories()
        awaitResult()

        // The cast fails the test unless the state is Error, whose message must carry the server's
        // "Unauthenticated" text.
        assertTrue((viewModel.uiState.value as ReportViewModel.ReportUiState.Error).message.contains("Unauthenticated"))
    }
}
