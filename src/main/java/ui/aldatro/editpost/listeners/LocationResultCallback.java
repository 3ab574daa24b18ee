package ui.aldatro.editpost.listeners;

import android.app.Activity;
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
    public final void onActivityResult(Object value) {
        EditPostActivity activity = this.activity;
        ActivityResult result = (ActivityResult) value;
        // A cancelled pick leaves the location untouched. A result
        // without data or the extra passes null to the view model.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            String address = data != null ? data.getStringExtra("location_address") : null;
            activity.getViewModel().getCaption().postValue(address);
        }
    }
}
