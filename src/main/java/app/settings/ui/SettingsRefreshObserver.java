/*
 * Reacts to every String emission by asking SettingsViewModel to recompute the payment-method
 * state on the captured MediatorLiveData. The emitted value itself is never read.
 */
package app.settings.ui;

import com.selrevel.refactor.selrevel.settings.SettingsViewModel;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public final class SettingsRefreshObserver implements Observer<String> {
    public final MediatorLiveData target;
    /**
     * Held together with target so that onChanged can pass both to the static helper, which
     * receives the mediator and the view model explicitly.
     */
    public final SettingsViewModel viewModel;

    public SettingsRefreshObserver(MediatorLiveData mediatorLiveData, SettingsViewModel settingsViewModel) {
        this.target = mediatorLiveData;
        this.viewModel = settingsViewModel;
    }

    @Override
    public final void onChanged(String value) {
        MediatorLiveData liveData = this.target;
        SettingsViewModel settingsViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(liveData, "$this_apply");
        Intrinsics.checkNotNullParameter(settingsViewModel, "this$0");
        // The same two references go in on every call, so repeated emissions simply repeat the
        // update.
        SettingsViewModel.updateHasPaymentMethod(liveData, settingsViewModel);
    }
}
