/*
 * Click handler that forwards a tap to the terms-and-conditions activity's view model, asking it
 * to accept the terms of service.
 */
package app.terms;

import android.view.View;

import com.selrevel.refactor.accepttermandcond.AcceptTermsAndCondActivity;
import com.selrevel.refactor.accepttermandcond.AcceptTermsAndCondViewModel;

public final class AcceptClickListener implements View.OnClickListener {
    public final AcceptTermsAndCondActivity activity;

    public AcceptClickListener(AcceptTermsAndCondActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AcceptTermsAndCondActivity activity = this.activity;
        // The view model is fetched through getViewModel on every click, not cached in this
        // listener.
        AcceptTermsAndCondViewModel viewModel = activity.getViewModel();
        // Launches the accept-terms coroutine in the view model's scope.
        viewModel.acceptToS();
    }
}
