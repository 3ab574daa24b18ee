/*
 * Every edit of the search field is copied as a plain string into the view model's filterQuery.
 * The before and after callbacks do nothing.
 */
package app.revenue.payout.ui

import android.text.Editable
import android.text.TextWatcher
import com.selrevel.refactor.revenue.revenuepayout.RevenuePayoutActivity

class PayoutSearchWatcher(private val activity: RevenuePayoutActivity) : TextWatcher {
    override fun afterTextChanged(editable: Editable) = Unit
    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        activity.viewModel.filterQuery.value = charSequence.toString()
    }
}
