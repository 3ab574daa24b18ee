/*
 * Walks the three-step payout form of PaymentAccountActivity, from the Settings row that opens it
 * to the account the backend stores. Each step is filled by writing fields on the activity's view
 * model instead of typing into inputs. The shared R.id.buttonSave is then clicked, and current()
 * reads the step as the nav host's primary navigation fragment. The main looper is idled after
 * each click that changes step, so navigation has run before the next assertion. At the end the
 * test polls the backend for up to ten seconds for the saved payout account.
 */
package com.selrevel.refactor.payment

import android.os.Looper
import androidx.fragment.app.Fragment
import com.selrevel.R
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import com.selrevel.refactor.payment.dialogs.SelectEinOrSsnBottomSheetDialog
import com.selrevel.refactor.selrevel.settings.SettingsActivity
import com.selrevel.tapWord
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendStandIn

/** Settings' payment account row opens the payout form: step 1 needs every required field, the tax step takes an EIN from its sheet, the card step needs a whole card and sends the account. */
@RunWith(RobolectricTestRunner::class)
class PaymentAccountActivityTest {

    /**
     * A new backend for each test instance, stopped in tearDown.
     */
    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun theProfileStepNeedsItsFieldsTheTaxStepTakesAnEinAndTheCardStepSendsTheAccount() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // The tap only records the started intent. The payment activity is then built by hand from
        // that intent.
        tapWord(settings.window.decorView, "Payment account")
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(PaymentAccountActivity::class.java.name, intent.component?.className)
        // Built from the captured intent, so the activity gets the extras Settings put in it.
        val activity = Robolectric.buildActivity(PaymentAccountActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(current(activity) is PaymentProfileFragment)

        val next = activity.findViewById<android.view.View>(R.id.buttonSave)
        // The first click comes with nothing filled in. The test expects the required-fields toast
        // and no move away from step 1.
        next.performClick()
        assertEquals("Ups! you need to provide all the required fields", ShadowToast.getTextOfLatestToast())
        assertTrue(current(activity) is PaymentProfileFragment)

        // what the profile form's inputs write
        activity.getViewModel().apply {
            firstName = "Ann"; lastName = "Lee"; addressLine1 = "1 Main St"; addressLine2 = "Apt 2"
            region = "Austin"; state = "TX"; phone = "5550100"
        }
        // With the seven profile fields set, the same button now moves to step 2.
        next.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tax = current(activity) as TaxInfoFragment
        assertEquals("Step 2 of 3", activity.findViewById<android.widget.TextView>(R.id.Title).text.toString())

        tax.binding.cvvInput.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet is looked up among the nav host's child fragments. single() fails if none is
        // open or more than one is.
        val sheet = activity.supportFragmentManager.findFragmentById(R.id.nav_host_payment_account)!!
            .childFragmentManager.fragments.filterIsInstance<SelectEinOrSsnBottomSheetDialog>().single()
        // Tapping the EIN option in the sheet's dialog puts its label into cvvInput, as the next
        // assertion checks.
        sheet.dialog!!.findViewById<android.view.View>(R.id.tvEin).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("U.S EIN", tax.binding.cvvInput.text.toString())
        assertEquals(true, activity.getViewModel().isLoading.value)

        // what the tax form's inputs write
        activity.getViewModel().apply { taxId = "12-3456789"; email = "ann@example.test"; ssn = "1234" }
        // With the tax fields set, the button moves to step 3.
        next.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val card = current(activity) as PaymentAccountFragment
        assertEquals("Step 3 of 3", activity.findViewById<android.widget.TextView>(R.id.Title).text.toString())
        // Only the number is filled and the expiry is still empty, so the next click is expected
        // to show the billing-data error toast.
        card.binding.cardNumberEdit.setText("4242424242424242")
        next.performClick()
        assertEquals(activity.getString(R.string.billing_account_data_entered_is_not_correct), ShadowToast.getTextOfLatestToast())
        // The expiry goes in as 12 and then 27. The assertion expects the field to show 12/27,
        // with the slash added by the field, not typed.
        card.binding.expiryDateEdit.setText("12")
        card.binding.expiryDateEdit.append("27")
        assertEquals("12/27", card.binding.expiryDateEdit.text.toString())
        next.performClick()
        // The account is sent after the click, so the test polls the backend for up to 10 s,
        // idling the looper and sleeping 10 ms each round.
        val end = System.currentTimeMillis() + 10_000
        while (backend.payoutAccount("ann@example.test") == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The expected record joins the first and last name with the card's last four digits: 4242
        // from 4242424242424242.
        assertEquals("Ann Lee|4242", backend.payoutAccount("ann@example.test"))
    }

    /**
     * Returns null if the nav host is not found. Otherwise it returns the fragment the nav host
     * marks as primary, which the tests treat as the current step.
     */
    private fun current(activity: PaymentAccountActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_payment_account)?.childFragmentManager?.primaryNavigationFragment
}
