package app.password.view;

import a0.q.t.a.s.n.d1.n;

import android.view.View;

import app.databinding.FormBinding2;

import com.selrevel.refactor.selrevel.password.UpdatePasswordActivity;
import com.selrevel.refactor.selrevel.password.UpdatePasswordViewModel;
import com.selrevel.refactor.selrevel.password.UpdatePasswordViewModel$updatePassword$1;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import r.u.f0_2;

/**
 * Validates the password form on submit and sets the view model's state accordingly.
 */
public final class UpdatePasswordClickListener implements View.OnClickListener {
    public final UpdatePasswordActivity activity;
    public final FormBinding2 binding;

    public UpdatePasswordClickListener(UpdatePasswordActivity activity, FormBinding2 formBinding) {
        this.activity = activity;
        this.binding = formBinding;
    }

    @Override
    public final void onClick(View it) {
        UpdatePasswordActivity this$0 = this.activity;
        FormBinding2 this_apply = this.binding;
        int i = UpdatePasswordActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        UpdatePasswordViewModel viewModel = (UpdatePasswordViewModel) this$0.viewModel$delegate.getValue();
        // Fields map by position: the second input is the old password, the first is the new one,
        // and the third is the repeat.
        String oldPassword = this_apply.secondInput.getText().toString();
        String newPassword = this_apply.firstInput.getText().toString();
        String repeatedNewPassword = this_apply.thirdInput.getText().toString();
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(oldPassword, "oldPassword");
        Intrinsics.checkNotNullParameter(newPassword, "newPassword");
        Intrinsics.checkNotNullParameter(repeatedNewPassword, "repeatedNewPassword");
        f0_2<ViewState> stateData;
        ViewState newState;
        // The old password is checked first, so its mismatch wins even when the new passwords also
        // differ.
        if (!viewModel.repository.isCurrentPassword(oldPassword)) {
            stateData = viewModel.state;
            newState = ViewState.OldPasswordMismatch.INSTANCE;
        } else {
            if (Intrinsics.areEqual(newPassword, repeatedNewPassword)) {
                // Loading is set before the update starts, so the observer has a dialog to dismiss
                // when Success or Error arrives.
                viewModel.state.m(ViewState.Loading.INSTANCE);
                // starts the password update coroutine in the view model's scope
                n.B0(r.r.a.j(viewModel), null, null, new UpdatePasswordViewModel$updatePassword$1(viewModel, newPassword, null), 3, null);
                // Returns so that no mismatch state is set.
                return;
            }
            stateData = viewModel.state;
            newState = ViewState.NewPasswordMismatch.INSTANCE;
        }
        stateData.m(newState);
    }
}
