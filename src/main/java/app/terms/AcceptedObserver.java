/*
 * LiveData observer for the terms activity. When the observed Boolean is true, it asks the email
 * verification view model to check the validation status.
 */
package app.terms;

import com.selrevel.refactor.accepttermandcond.AcceptTermsAndCondActivity;

import androidx.lifecycle.Observer;

public final class AcceptedObserver implements Observer {
    public final AcceptTermsAndCondActivity activity;

    public AcceptedObserver(AcceptTermsAndCondActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        AcceptTermsAndCondActivity activity = this.activity;
        Boolean isAccepted = (Boolean) value;
        // Auto-unboxing means a null value throws NullPointerException, and false does nothing.
        if (isAccepted) {
            activity.getEmailVerificationViewModel().checkEmailValidationStatus();
        }
    }
}
