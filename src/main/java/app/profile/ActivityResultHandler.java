package app.profile;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.selrevel.refactor.profile.ProfileFragment;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final ProfileFragment fragment;

    public ActivityResultHandler(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult activityResult) {
        boolean showDialog;
        boolean sending = true;
        ProfileFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Intent intent = activityResult.getData();
            if (intent != null) {
                showDialog = intent.getBooleanExtra("ShowDialog", false);
            } else {
                showDialog = false;
            }
            // When ShowDialog is true the handler returns early and leaves the share state untouched.
            if (showDialog) {
                // The share sheet opens again for the same element.
                this$0.getDirectMessageDelegate().sendElement(this$0.getDmViewModel().loadItemType());
                return;
            }
            // Within this branch the code is always RESULT_OK, so sending stays true.
            if (activityResult.getResultCode() != Activity.RESULT_OK) {
                sending = false;
            }
        } else if (activityResult.getResultCode() != Activity.RESULT_OK) {
            sending = false;
        }
        // Sending is true only for an OK result without ShowDialog. Items are cleared on every
        // path except the ShowDialog one.
        this$0.getDirectMessageDelegate().setSending(sending);
        this$0.getDirectMessageDelegate().setItems(CollectionsKt.emptyList());
    }
}
