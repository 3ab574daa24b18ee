/*
 * Handles the result of the subscription flow launched from the profile: a successful result
 * carrying a "sub_result" extra shows a welcome dialog with that text, refreshes the user's
 * resources and reloads the feed.
 */
package app.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;

import com.selrevel.refactor.profile.ProfileFragment;

import app.dialog.listeners.SubscribeWelcomeDialog;

public final class SubscriptionResultCallback implements ActivityResultCallback<ActivityResult> {

    public final ProfileFragment fragment;

    public SubscriptionResultCallback(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // Any other result, a null intent, or a missing "sub_result" key
        // does nothing.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null && extras.containsKey("sub_result")) {
                    // containsKey is true even for a key mapped to null, so a null value is shown
                    // as an empty message.
                    String string = extras.getString("sub_result");
                    FragmentActivity activity = fragment.requireActivity();
                    String message = string == null ? "" : string;
                    new SubscribeWelcomeDialog(activity, message).show();
                    // The refresh runs after the dialog is shown; the feed reload reads userId at
                    // this moment and passes 3 and the two false flags as they stand.
                    fragment.getProfileViewModel().getUserResources();
                    fragment.reloadFeed(fragment.getUserId(), 3, false, false);
                }
            }
        }
    }
}
