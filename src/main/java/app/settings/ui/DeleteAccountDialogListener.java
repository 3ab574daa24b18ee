/*
 * Starts account deletion when the dialog button is pressed. It creates a fresh LiveData, hands it
 * to the view model's deleteAccount, and observes it with the activity as lifecycle owner, so that
 * DeleteAccountResultObserver handles the outcome.
 */
package app.settings.ui;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;

import com.selrevel.refactor.selrevel.settings.SettingsActivity;
import com.selrevel.refactor.selrevel.settings.SettingsViewModel;

import java.util.Objects;

import androidx.lifecycle.MutableLiveData;

public final class DeleteAccountDialogListener implements DialogInterface.OnClickListener {
    public final SettingsActivity activity;

    public DeleteAccountDialogListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SettingsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        SettingsViewModel viewModel = activity.getViewModel();
        Objects.requireNonNull(viewModel);
        // A new LiveData is created on each click, so each request reports to its own observer.
        // LiveData drops that observer when the activity is destroyed.
        MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>();
        viewModel.deleteAccount(mutableLiveData);
        mutableLiveData.observe(activity, new DeleteAccountResultObserver(activity));
    }
}
