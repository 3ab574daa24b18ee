package ui.aldatro.editpost.listeners;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.selrevel.ui.aldatro.editpost.view.EditPostActivity;

public final class LocationResultCallback implements ActivityResultCallback {
    public final EditPostActivity activity;

    public LocationResultCallback(EditPostActivity editPostActivity) {
        this.activity = editPostActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        EditPostActivity activity = this.activity;
        ActivityResult result = (ActivityResult) obj;
        // -1 is Activity.RESULT_OK, so a cancelled pick leaves the location untouched. A result
        // without data or the extra passes null to the view model.
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            String address = data != null ? data.getStringExtra("location_address") : null;
            activity.getViewModel().getCaption().postValue(address);
        }
    }
}
