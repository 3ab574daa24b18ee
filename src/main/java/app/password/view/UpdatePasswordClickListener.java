/*
 * Validates the change-password form on submit and drives the view model's state. The old password
 * is checked first through the service manager, then the two new-password fields are compared.
 * Only when both checks pass does it post Loading and start the update; otherwise it posts exactly
 * one mismatch state.
 */
package app.password.view;


import android.view.View;

import app.databinding.FormBinding2;

import com.selrevel.refactor.selrevel.password.UpdatePasswordActivity;
import com.selrevel.refactor.selrevel.password.UpdatePasswordViewModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

public final class UpdatePasswordClickListener implements View.OnClickListener {
    public final UpdatePasswordActivity activity;
    /**
     * The form binding whose three text inputs are read on each click.
     */
    public final FormBinding2 binding;

    public UpdatePasswordClickListener(UpdatePasswordActivity activity, FormBinding2 formBinding) {
        this.activity = activity;
        this.binding = formBinding;
    }

    @Override
    public final void onClick(View it) {
        UpdatePasswordActivity activity = this.activity;
        FormBinding2 this_apply = this.binding;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        UpdatePasswordViewModel viewModel = activity.getViewModel();
        // The old password comes from secondInput, the new one from firstInput and the repeat from
        // thirdInput. Swapping these bindings would compare the wrong fields.
        String oldPassword = this_apply.secondInput.getText().toString();
        String newPassword = this_apply.firstInput.getText().toString();
        String repeatedNewPassword = this_apply.thirdInput.getText().toString();
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(oldPassword, "oldPassword");
        Intrinsics.checkNotNullParameter(newPassword, "newPassword");
        Intrinsics.checkNotNullParameter(repeatedNewPassword, "repeatedNewPassword");
        MutableLiveData<ViewState> stateData;
        ViewState newState;
        // A wrong old password wins over a new-password mismatch: if the old password is wrong and
        // the new fields also differ, only OldPasswordMismatch is posted.
        if (!viewModel.getServiceManager().matchesPassword(oldPassword)) {
            stateData = viewModel.getState();
            newState = ViewState.OldPasswordMismatch.INSTANCE;
        } else {
            // The comparison is by content and case-sensitive, e.g. "Abc" against "abc" gives
            // NewPasswordMismatch.
            if (Intrinsics.areEqual(newPassword, repeatedNewPassword)) {
                // Loading is set before the update starts, so the progress dialog appears first.
                // The early return keeps the shared setValue below from overwriting it.
                viewModel.getState().setValue(ViewState.Loading.INSTANCE);
                // starts the password update coroutine in the view model's scope
                viewModel.updatePassword(newPassword);
                return;
            }
            stateData = viewModel.getState();
            newState = ViewState.NewPasswordMismatch.INSTANCE;
        }
        // Both mismatch branches end here with a single setValue on the view model's state.
        stateData.setValue(newState);
    }
}
