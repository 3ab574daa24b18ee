/*
 * On a dialog button click it starts a coroutine in the profile view model's viewModelScope that
 * runs sendUnblockUser for that view model.
 */
package app.profile;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import com.selrevel.refactor.profile.SendUnblockUserKt;
import androidx.lifecycle.ViewModelKt;
import android.content.DialogInterface;

import com.selrevel.refactor.profile.ProfileFragment;
import com.selrevel.refactor.profile.ProfileViewModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class UnblockConfirmListener implements DialogInterface.OnClickListener {
    public final ProfileFragment fragment;

    public UnblockConfirmListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ProfileFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ProfileViewModel profileViewModel = this$0.getProfileViewModel();
        Objects.requireNonNull(profileViewModel);
        // viewModelScope is cancelled when the view model is cleared, so the request ends with the
        // view model rather than with the fragment; DEFAULT start schedules it at once.
        BuildersKt.launch(ViewModelKt.getViewModelScope(profileViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> SendUnblockUserKt.sendUnblockUser(profileViewModel, continuation));
    }
}
