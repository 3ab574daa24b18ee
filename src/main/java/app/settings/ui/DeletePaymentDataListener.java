package app.settings.ui;

import android.content.DialogInterface;

import com.selrevel.refactor.selrevel.settings.SettingsActivity;
import com.selrevel.refactor.selrevel.settings.SettingsViewModel;
import com.selrevel.refactor.selrevel.settings.SettingsViewModel$deleteStripeData$1;
import com.selrevel.refactor.selrevel.settings.SettingsViewModel$deleteUserPaypal$1;

import java.util.Objects;

import kotlin.text.StringsKt__IndentKt;

import r.u.f0_2;

/**
 * Removes each stored payment method that is present: Stripe data when last4Digits is set, PayPal
 * when paypalEmail is set.
 */
public final class DeletePaymentDataListener implements DialogInterface.OnClickListener {
    public final SettingsActivity activity;

    public DeletePaymentDataListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SettingsActivity activity = this.activity;
        int i2 = SettingsActivity.NO_FLAGS;
        a0.l.b.f.i(activity, "this$0");
        String last4Digits = activity.getViewModel().last4Digits.d();
        // A null value skips this branch, as does any value the string check rejects.
        if (last4Digits != null && !StringsKt__IndentKt.u(last4Digits)) {
            SettingsViewModel viewModel = activity.getViewModel();
            Objects.requireNonNull(viewModel);
            f0_2 mutableLiveData = new f0_2<>();
            // Each deletion gets its own holder and observer, and neither waits for the other, so
            // both can run at once.
            a0.q.t.a.s.n.d1.n.B0(r.r.a.j(viewModel), null, null, new SettingsViewModel$deleteStripeData$1(viewModel, mutableLiveData, null), 3, null);
            mutableLiveData.f(activity, new StripeDeleteObserver(activity));
        }
        // Checked independently of last4Digits, so having no card never blocks PayPal removal.
        String paypalEmail = activity.getViewModel().paypalEmail.d();
        if (paypalEmail != null && !StringsKt__IndentKt.u(paypalEmail)) {
            SettingsViewModel viewModel = activity.getViewModel();
            Objects.requireNonNull(viewModel);
            f0_2 mutableLiveData = new f0_2<>();
            a0.q.t.a.s.n.d1.n.B0(r.r.a.j(viewModel), null, null, new SettingsViewModel$deleteUserPaypal$1(viewModel, mutableLiveData, null), 3, null);
            mutableLiveData.f(activity, new PaypalDeleteObserver(activity));
        }
    }
}
