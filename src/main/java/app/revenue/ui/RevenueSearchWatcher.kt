/*
 * Writes the whole text of the search field into the activity view model's query value on every
 * change; the before and after callbacks do nothing.
 */
package app.revenue.ui

import android.text.Editable
import android.text.TextWatcher
import com.selrevel.refactor.revenue.revenuedetails.RevenueDetailsActivity

class RevenueSearchWatcher(private val activity: RevenueDetailsActivity) : TextWatcher {

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        activity.viewModel.query.value = s.toString()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable) {}
}
