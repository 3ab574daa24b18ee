package app.accountverify.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.selrevel.refactor.accountverify.AccountVerifyActivity;
import com.selrevel.refactor.accountverify.AccountVerifyViewModel;

import t.l.a.k.s.c.k;

/**
 * Handles the camera result. It stores the photo path in the view model and shows a preview of the
 * photo.
 */
public final class AccountPhotoPickedCallback implements ActivityResultCallback<ActivityResult> {
    public final AccountVerifyActivity activity;

    public AccountPhotoPickedCallback(AccountVerifyActivity accountVerifyActivity) {
        this.activity = accountVerifyActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        AccountVerifyActivity activity = this.activity;
        // -1 is Activity.RESULT_OK. A cancelled or failed capture leaves the model and the preview
        // unchanged.
        if (activityResult.getResultCode() == -1) {
            AccountVerifyViewModel model = activity.getViewModel();
            String photoPath = activity.photoPath;
            // The model never holds null here. An empty path still fails the send check.
            if (photoPath == null) {
                photoPath = "";
            }
            model.photoPath = photoPath;
            // 0 is View.VISIBLE.
            activity.binding.photoPreview.setVisibility(0);
            t.l.a.o.a request = t.l.a.b.g(activity).g(activity.photoPath);
            t.l.a.o.a transformed = request.x(DownsampleStrategy.b, new k());
            transformed.y = true;
            t.l.a.f builder = (t.l.a.f) transformed;
            builder.I(activity.binding.photoPreview);
            activity.binding.photoButton.setText("Change photo");
        }
    }
}
