/*
 * Handles the Next button of a three-step payment account flow whose current step is the
 * activity's stateFlag. Steps 1 and 2 check their fields, then either navigate the payment nav
 * host to the next fragment and increment stateFlag, or show an error. Step 3 checks the card
 * fields and, if they pass, posts all collected data through the view model and observes the
 * result with PaymentAccountResultObserver. The summary text is then set from stateFlag as it
 * stands after any increment.
 */
package app.payment

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.NavHostFragment
import com.selrevel.R
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.payment.UserStripeResponse
import com.selrevel.refactor.payment.PaymentAccountActivity

class PaymentNextClickListener(private val activity: PaymentAccountActivity) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val fManager = activity.supportFragmentManager
        when (activity.stateFlag) {
            // Every listed field must be non-null and non-blank, and city is not part of this
            // check.
            1 -> if (!listOf(
                    activity.getViewModel().firstName,
                    activity.getViewModel().lastName,
                    activity.getViewModel().addressLine1,
                    activity.getViewModel().addressLine2,
                    activity.getViewModel().region,
                    activity.getViewModel().state,
                    activity.getViewModel().phone
                ).all { !it.isNullOrBlank() }
            ) {
                activity.showError("Ups! you need to provide all the required fields")
            } else {
                (fManager.findFragmentById(R.id.nav_host_payment_account) as NavHostFragment).navController
                    .navigate(R.id.taxInfoFragment, null, null, null)
                // Incremented after navigating, so the summary below already reads the new step: 1
                // becomes 2 and shows Step 2 of 3.
                activity.stateFlag++
            }
            2 -> {
                var isOk: Boolean =
                    !activity.getViewModel().taxId.isNullOrBlank() && !activity.getViewModel().email.isNullOrBlank()
                // When isLoading is true an ssn is also required, so a null or empty ssn fails the
                // step even when taxId and email are set.
                if (activity.getViewModel().isLoading.value == true && activity.getViewModel().ssn.isNullOrEmpty()) {
                    isOk = false
                }

                if (!isOk) {
                    activity.showError("Ups! you need to provide all the required fields")
                } else {
                    (fManager.findFragmentById(R.id.nav_host_payment_account) as NavHostFragment).navController
                        .navigate(R.id.paymentAccountFragment, null, null, null)
                    activity.stateFlag++
                }
            }
            3 -> {
                // The card check passes when the number and expiry are non-blank and the expiry is
                // exactly 5 characters long, so a 4-character expiry fails it.
                val isCardOk = !(activity.getViewModel().cardNumber.isNullOrBlank() || activity.getViewModel().expiryDate.isNullOrBlank())
                        && (activity.getViewModel().cardNumber?.isNotEmpty() == true && (activity.getViewModel().expiryDate?.length) == 5)
                val isCvcOk = !(activity.getViewModel().cvc.isNullOrBlank() || activity.getViewModel().postalCode.isNullOrBlank() || activity.getViewModel().country.isNullOrBlank())
                val isPostalOk = activity.getViewModel().country == activity.getViewModel().postalCode
                // Either the card check alone or the other two checks together is enough to
                // submit.
                if (isCardOk || (isCvcOk && isPostalOk)) {
                    // The new live data is passed to postUserStripe as its last argument and then
                    // observed with the activity as lifecycle owner.
                    val result = MutableLiveData<ApiResource<UserStripeResponse>>()
                    // Null card, expiry, cvc and postal code values become empty strings, and the
                    // type argument is "2" when isLoading is true and "1" otherwise.
                    activity.getViewModel().postUserStripe(
                        activity.getViewModel().firstName,
                        activity.getViewModel().lastName,
                        activity.getViewModel().addressLine1,
                        activity.getViewModel().addressLine2,
                        activity.getViewModel().city,
                        activity.getViewModel().region,
                        activity.getViewModel().state,
                        activity.getViewModel().phone,
                        activity.getViewModel().taxId,
                        activity.getViewModel().email,
                        activity.getViewModel().cardNumber ?: "",
                        activity.getViewModel().expiryDate ?: "",
                        activity.getViewModel().cvc ?: "",
                        activity.getViewModel().postalCode ?: "",
                        if(activity.getViewModel().isLoading.value == true) "2" else "1",
                        activity.getViewModel().ssn,
                        result
                    )
                    result.observe(activity, PaymentAccountResultObserver(activity))

                } else {
                    activity.showError(activity.getString(R.string.billing_account_data_entered_is_not_correct))
                }
            }
            else -> {}
        }

        // Any stateFlag outside 1 to 3 leaves the summary text unchanged.
        when(activity.stateFlag) {
            1 -> activity.setSummaryText("Step 1 of 3")
            2 -> activity.setSummaryText("Step 2 of 3")
            3 -> activity.setSummaryText("Step 3 of 3")
        }

    }
}
