package app.payment

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.selrevel.R
import com.selrevel.refactor.payment.PaymentAccountActivity

class PaymentNextClickListener(private val activity: PaymentAccountActivity) :
    View.OnClickListener {
    /**
     * Advances a three-step form. stateFlag picks the step to check and only grows after that step
     * passes; step 3 never increments it here.
     */
    override fun onClick(v: View) {
        val fManager = activity.supportFragmentManager
        when (activity.stateFlag) {
            // Step 1 needs each listed field non-null and non-blank. city is not checked here,
            // though step 3 sends it.
            1 -> if (!listOf(
                    activity.viewModel.firstName,
                    activity.viewModel.lastName,
                    activity.viewModel.addressLine1,
                    activity.viewModel.addressLine2,
                    activity.viewModel.region,
                    activity.viewModel.state,
                    activity.viewModel.phone
                ).all { !it.isNullOrBlank() }
            ) {
                activity.showError("Ups! you need to provide all the required fields")
            } else {
                (fManager.findFragmentById(R.id.nav_host_payment_account) as NavHostFragment).navController
                    .navigate(R.id.taxInfoFragment, null, null, null)
                // Incremented after navigating, so the summary update below already shows the next
                // step.
                activity.stateFlag++
            }
            2 -> {
                var isOk: Boolean =
                    !activity.viewModel.taxId.isNullOrBlank() && !activity.viewModel.email.isNullOrBlank()
                // When isLoading is true, an empty ssn fails the step even if taxId and email are
                // filled.
                if (activity.viewModel.isLoading.value == true && activity.viewModel.ssn.isNullOrEmpty()) {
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
                // Card passes when number and expiry are non-blank and the expiry is exactly 5
                // characters, e.g. "12/27".
                val isCardOk = !(activity.viewModel.cardNumber.isNullOrBlank() || activity.viewModel.expiryDate.isNullOrBlank())
                        && (activity.viewModel.cardNumber?.isNotEmpty() == true && (activity.viewModel.expiryDate?.length) == 5)
                val isCvcOk = !(activity.viewModel.cvc.isNullOrBlank() || activity.viewModel.postalCode.isNullOrBlank() || activity.viewModel.country.isNullOrBlank())
                val isPostalOk = activity.viewModel.country == activity.viewModel.postalCode
                // Either the card check alone, or both of the other two checks together, allow
                // submission.
                if (isCardOk || (isCvcOk && isPostalOk)) {
                    // The argument after postalCode is "2" when isLoading is true, else "1". The
                    // result is observed for the activity's lifecycle.
                    activity.viewModel.postUserStripe(
                        activity.viewModel.firstName,
                        activity.viewModel.lastName,
                        activity.viewModel.addressLine1,
                        activity.viewModel.addressLine2,
                        activity.viewModel.city,
                        activity.viewModel.region,
                        activity.viewModel.state,
                        activity.viewModel.phone,
                        activity.viewModel.taxId,
                        activity.viewModel.email,
                        activity.viewModel.cardNumber,
                        activity.viewModel.expiryDate,
                        activity.viewModel.cvc,
                        activity.viewModel.postalCode,
                        if(activity.viewModel.isLoading.value == true) "2" else "1",
                        activity.viewModel.ssn
                    ).observe(activity, PaymentAccountResultObserver(activity))

                } else {
                    activity.showError(activity.getString(R.string.billing_account_data_entered_is_not_correct))
                }
            }
            else -> {}
        }

        // Runs after the step logic, so it reflects any increment just made. Values outside 1..3
        // leave the text unchanged.
        when(activity.stateFlag) {
            1 -> activity.setSummaryText("Step 1 of 3")
            2 -> activity.setSummaryText("Step 2 of 3")
            3 -> activity.setSummaryText("Step 3 of 3")
        }

    }
}
