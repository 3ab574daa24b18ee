package app.callbacks;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.selrevel.ui.aldatro.AldaTroActivity;
import com.selrevel.ui.aldatro.publishpost.PublishPostFragment;

/**
 * The location picker's answer for the publish screen: a picked place's address becomes the post's
 * location (the view model's videoUrl); a cancelled pick leaves it as it was.
 */
public final class LocationPickerResultCallback implements ActivityResultCallback<ActivityResult> {
    public final PublishPostFragment fragment;

    public LocationPickerResultCallback(PublishPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() == Activity.RESULT_OK && data != null) {
            String address = data.getStringExtra("location_address");
            ((AldaTroActivity) fragment.requireActivity()).getViewModel().getVideoUrl().setValue(address == null ? "" : address);
        }
    }
}
