/*
 * Filters the invitations contact list as the user types, passing the current search text to the
 * contacts adapter's filter on every change.
 */
package app.invitations

import android.text.Editable
import android.text.TextWatcher
import com.selrevel.refactor.invitations.InvitationsActivity

class InvitationsSearchWatcher(private val activity: InvitationsActivity) : TextWatcher {

    override fun afterTextChanged(s: Editable?) { }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        activity.contactsAdapter.filter.filter(s.toString())
    }

}
