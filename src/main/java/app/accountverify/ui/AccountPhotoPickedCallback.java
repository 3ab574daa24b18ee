/*
 * Handles the result of the activity it is registered for. On RESULT_OK it stores the activity's
 * photo path in the view model, makes the preview image visible, loads the file into it with Glide
 * and relabels the prompt. The path is read back from the activity, not from the result, so it
 * must be set on the activity before the result arrives.
 */
package app.accountverify.ui;

import android.app.Activity;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bumptech.glide.Glide;
import com.selrevel.refactor.accountverify.AccountVerifyActivity;
import com.selrevel.refactor.accountverify.AccountVerifyViewModel;


public final class AccountPhotoPickedCallback implements ActivityResultCallback<ActivityResult> {
    public final AccountVerifyActivity activity;

    public AccountPhotoPickedCallback(AccountVerifyActivity accountVerifyActivity) {
        this.activity = accountVerifyActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        AccountVerifyActivity activity = this.activity;
        // A cancelled or failed capture leaves the model and the preview
        // unchanged.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            AccountVerifyViewModel model = activity.getViewModel();
            String photoPath = activity.getPhotoPath();
            // The model never receives null; a missing path is stored as an empty string instead.
            if (photoPath == null) {
                photoPath = "";
            }
            model.setMediaPath(photoPath);
            activity.binding.logoImage.setVisibility(View.VISIBLE);
            Glide.with(activity).load(activity.getPhotoPath()).centerInside().into(activity.binding.logoImage);
            activity.binding.messageText.setText("Change photo");
        }
    }
}
