/*
 * Removes the user's saved payment methods when the dialog button is pressed. It checks the card's
 * last four digits and the PayPal email held in the view model. For each value that is non-null
 * and not blank, it starts the matching deletion with its own LiveData and observer. One click can
 * start both deletions, and if neither value is present nothing happens.
 */
package app.settings.ui;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;

import com.selrevel.refactor.selrevel.settings.SettingsActivity;
import com.selrevel.refactor.selrevel.settings.SettingsViewModel;

import java.util.Objects;

import kotlin.text.StringsKt;

import androidx.lifecycle.MutableLiveData;

public final class DeletePaymentDataListener implements DialogInterface.OnClickListener {
    public final SettingsActivity activity;

    public DeletePaymentDataListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SettingsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        String last4Digits = activity.getViewModel().last4Digits.getValue();
        // Blank means empty or whitespace only, so a value made of spaces counts as no card on
        // file.
        if (last4Digits != null && !StringsKt.isBlank(last4Digits)) {
            SettingsViewModel viewModel = activity.getViewModel();
            Objects.requireNonNull(viewModel);
            MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>();
            viewModel.deleteStripeData(mutableLiveData);
            // On success StripeDeleteObserver refetches the card data, while PaypalDeleteObserver
            // reloads the user data.
            mutableLiveData.observe(activity, new StripeDeleteObserver(activity));
        }
        String paypalEmail = activity.getViewModel().paypalEmail.getValue();
        // This check does not depend on the card branch, so a user with both methods gets two
        // separate requests.
        if (paypalEmail != null && !StringsKt.isBlank(paypalEmail)) {
            SettingsViewModel viewModel = activity.getViewModel();
            Objects.requireNonNull(viewModel);
            MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>();
            viewModel.deleteUserPaypal(mutableLiveData);
            mutableLiveData.observe(activity, new PaypalDeleteObserver(activity));
        }
    }
}
