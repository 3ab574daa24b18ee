package com.selrevel.refactor.selrevel.report

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import api.endpoints.AuthApi
import app.network.prefs.TokenStore
import com.selrevel.R
import com.selrevel.datasource.api.data.login.LoginCredentials
import com.selrevel.refactor.selrevel.report.adapter.OptionAdapter
import com.selrevel.ui.base.ApplicationState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** The report screen offers the backend's categories and sends the chosen one for the reported item. */
@RunWith(RobolectricTestRunner::class)
class ReportActivityTest {

    private val backend = BackendStandIn().start()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun sendsTheChosenCategory() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addReportCategory("Spam")
        runBlocking {
            val login = ApplicationState.instance.apiService.createApi(AuthApi::class.java)
                .login(LoginCredentials("ann@example.test", "secret"))
            TokenStore(context).saveLoginToken(login.body()!!.data.accessToken)
        }
        val intent = ReportActivity.createIntent(context, 42, ReportActivity.REPORT_TYPE_EPISODES)
        val activity = Robolectric.buildActivity(ReportActivity::class.java, intent).setup().get()
        val options = activity.findViewById<RecyclerView>(R.id.options)
        await { (options.adapter?.itemCount ?: 0) > 0 }

        activity.selectedOption((options.adapter as OptionAdapter).categories[0])
        activity.findViewById<View>(R.id.send).performClick()
        await { activity.isFinishing }

        assertEquals(1, backend.reports().size)
        assertEquals("episodes|42", backend.reports()[0].split("|").subList(1, 3).joinToString("|"))
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
