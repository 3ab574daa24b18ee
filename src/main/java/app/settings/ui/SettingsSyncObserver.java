/*
 * Behaves exactly like SettingsRefreshObserver: any String emission triggers
 * SettingsViewModel.updateHasPaymentMethod on the captured mediator and view model, ignoring the
 * value.
 */
package app.settings.ui;

import com.selrevel.refactor.selrevel.settings.SettingsViewModel;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public final class SettingsSyncObserver implements Observer<String> {
    public final MediatorLiveData target;
    /**
     * Kept beside target because the static helper takes both and has no other way to reach this
     * view model.
     */
    public final SettingsViewModel viewModel;

    public SettingsSyncObserver(MediatorLiveData mediatorLiveData, SettingsViewModel settingsViewModel) {
        this.target = mediatorLiveData;
        this.viewModel = settingsViewModel;
    }

    @Override
    public final void onChanged(String value) {
        MediatorLiveData liveData = this.target;
        SettingsViewModel settingsViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(liveData, "$this_apply");
        Intrinsics.checkNotNullParameter(settingsViewModel, "this$0");
        // The update runs on each emission, including repeats of the same String.
        SettingsViewModel.updateHasPaymentMethod(liveData, settingsViewModel);
    }
}
