package app.terms2

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.selrevel.refactor.accepttermandcond.AcceptTermsAndCondViewModel

/**
 * Runs what a deep link or notification opened, and for a signed-in user who has not accepted the
 * terms yet asks the server for their status: TermsAcceptObserver opens the terms screen when they
 * are still pending.
 */
fun Activity.verifyUserIsLogged(
    action: () -> Unit,
    termsViewModel: AcceptTermsAndCondViewModel,
    owner: LifecycleOwner,
    isLoggedIn: Boolean,
    tosAccepted: Boolean
) {
    if (isLoggedIn && !tosAccepted) {
        termsViewModel.termsAndCondResponseLiveData.observe(owner, TermsAcceptObserver(this))
        termsViewModel.getStatusToS()
    }
    action()
}
