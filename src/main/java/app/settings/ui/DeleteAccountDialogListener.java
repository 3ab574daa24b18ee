package app.settings.ui;

import android.content.DialogInterface;

import com.selrevel.refactor.selrevel.settings.SettingsActivity;
import com.selrevel.refactor.selrevel.settings.SettingsViewModel;
import com.selrevel.refactor.selrevel.settings.SettingsViewModel$deleteAccount$1;

import java.util.Objects;

import r.u.f0_2;

/**
 * Dialog click handler that starts account deletion and passes its result to
 * DeleteAccountResultObserver.
 */
public final class DeleteAccountDialogListener implements DialogInterface.OnClickListener {
    public final SettingsActivity activity;

    public DeleteAccountDialogListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SettingsActivity activity = this.activity;
        int i2 = SettingsActivity.NO_FLAGS;
        a0.l.b.f.i(activity, "this$0");
        SettingsViewModel viewModel = activity.getViewModel();
        // Throws NullPointerException here if the activity has no view model.
        Objects.requireNonNull(viewModel);
        // Each click gets a new result holder, so repeated clicks never share a result.
        f0_2 mutableLiveData = new f0_2<>();
        a0.q.t.a.s.n.d1.n.B0(r.r.a.j(viewModel), null, null, new SettingsViewModel$deleteAccount$1(viewModel, mutableLiveData, null), 3, null);
        mutableLiveData.f(activity, new DeleteAccountResultObserver(activity));
    }
}
