/*
 * Handles the username-change submit button. It reads the new username from the first input and
 * the password from the second, checks the password against the service manager, and publishes the
 * outcome as a UsernameUpdateState on the view model, which UpdateUsernameStateObserver turns into
 * dialogs and toasts.
 */
package app.username.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.selrevel.refactor.selrevel.username.UpdateUsernameActivity;
import com.selrevel.refactor.selrevel.username.UpdateUsernameViewModel;

import java.util.Objects;

import app.databinding.CodeEntryBinding;

public final class UpdateUsernameClickListener implements android.view.View.OnClickListener {

    public final UpdateUsernameActivity activity;
    public final CodeEntryBinding binding;

    public UpdateUsernameClickListener(UpdateUsernameActivity activity, CodeEntryBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        UpdateUsernameActivity activity = this.activity;
        CodeEntryBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        UpdateUsernameViewModel viewModel = activity.getViewModel();
        String newUsername = binding.firstInput.getText().toString();
        String password = binding.secondInput.getText().toString();
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(newUsername, "newUsername");
        Intrinsics.checkNotNullParameter(password, "password");
        // A wrong password sets PasswordMismatch and starts no update, so no progress dialog is
        // shown in that case.
        if (!viewModel.getServiceManager().matchesPassword(password)) {
            viewModel.getMutableState().setValue(UsernameUpdateState.PasswordMismatch.INSTANCE);
        } else {
            // LoadingState is posted before the update begins, so the observer opens the progress
            // dialog that a later success or failure state dismisses.
            viewModel.getMutableState().setValue(UsernameUpdateState.LoadingState.INSTANCE);
            // launch the update in the view model's scope
            viewModel.updateUsername(newUsername);
        }
    }

}
