/*
 * Observes the tax type selection, and for "SSN" or "EIN" sets the activity view model's isLoading
 * flag and relabels two inputs of the tax info fragment. Any other value is ignored.
 */
package app.payment

import com.selrevel.refactor.payment.PaymentAccountActivity
import com.selrevel.refactor.payment.TaxInfoFragment
import androidx.lifecycle.Observer

class TaxTypeObserver(private val taxInfoFragment: TaxInfoFragment) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        // A value that is not a String makes this cast throw, and null matches neither case.
        when (o as String?) {
            "SSN" -> {
                // Requires the fragment to be attached to a PaymentAccountActivity, or the cast
                // throws.
                val activity = taxInfoFragment.activity as PaymentAccountActivity
                activity.getViewModel().isLoading.value = false
                taxInfoFragment.binding.expiryInput.setHint("Company Name")
                taxInfoFragment.binding.cvvInput.setText("U.S SSN")
            }
            "EIN" -> {
                val activity = taxInfoFragment.activity as PaymentAccountActivity
                activity.getViewModel().isLoading.value = true
                taxInfoFragment.binding.expiryInput.setHint("Company Name *")
                taxInfoFragment.binding.cvvInput.setText("U.S EIN")
            }
        }
    }
}
