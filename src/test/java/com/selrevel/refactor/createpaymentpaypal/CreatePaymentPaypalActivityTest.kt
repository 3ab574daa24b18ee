/*
 * Checks adding a payment address from settings. Tapping the settings row's text must start
 * CreatePaymentPaypalActivity, which is then built from that same intent. Two differing addresses
 * must raise an alert and store nothing. Once the addresses match, the loop idles in 200 ms steps
 * for up to 10 seconds, until the backend holds the address and the view model's state is
 * UiState2.Success. Both outcomes are read from activity.alertDialog through its message and title
 * views.
 */
package com.selrevel.refactor.createpaymentpaypal

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import com.selrevel.refactor.selrevel.settings.SettingsActivity
import com.selrevel.tapWord
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn
import java.time.Duration

/** Settings' PayPal row opens the form; addresses that differ are refused, a confirmed one is stored on the server. */
@RunWith(RobolectricTestRunner::class)
class CreatePaymentPaypalActivityTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun storesAConfirmedPaypalAddress() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        tapWord(settings.window.decorView, "Add PayPal account")
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(CreatePaymentPaypalActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(CreatePaymentPaypalActivity::class.java, intent).setup().get()
        activity.binding.firstInput.setText("ann@pay.test")
        // Differs from the first address by two swapped letters, "tset" against "test".
        activity.binding.secondInput.setText("ann@pay.tset")
        // rightImage is the submit control.
        activity.binding.rightImage.performClick()
        // The mismatch alert is checked straight after the click, with no idle.
        assertEquals("Not match email", message(activity.alertDialog))
        // The mismatch leaves no address stored for the account.
        assertNull(backend.paypalEmail("ann@example.test"))

        activity.binding.secondInput.setText("ann@pay.test")
        activity.binding.rightImage.performClick()
        val end = System.currentTimeMillis() + 10000
        // Both conditions must hold: the address is stored on the server and the UI state has
        // reached Success. A timeout breaks out and leaves the assertions below to fail.
        while (backend.paypalEmail("ann@example.test") == null || activity.viewModel.state.value !is CreatePaymentPaypalViewModel.UiState2.Success) {
            if (System.currentTimeMillis() > end) break
            // idleFor advances the looper clock by 200 ms, so delayed posts also run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
        assertEquals("ann@pay.test", backend.paypalEmail("ann@example.test"))
        // After success, the same alertDialog field shows the add_paypal title.
        assertEquals(activity.getString(com.selrevel.R.string.add_paypal), title(activity.alertDialog))
    }

    /**
     * The !! throws if the dialog's layout has no message view.
     */
    private fun message(dialog: AlertDialog): String = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()

    /**
     * The !! throws if the dialog's layout has no AppCompat title view.
     */
    private fun title(dialog: AlertDialog): String = dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()
}
