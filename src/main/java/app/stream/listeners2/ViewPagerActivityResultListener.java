/*
 * Routes an ActivityResult for ViewPagerStreamViewItemFragment. An OK result whose intent has the
 * boolean extra "ShowDialog" set to true only opens a dialog through JsonParser.openDialog. Every
 * other result records completion on activityResultHandler and empties its items.
 */
package app.stream.listeners2;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.chat.listeners.JsonParser;
import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment;

/**
 * Handles an activity result for ViewPagerStreamViewItemFragment: opens the dialog when the
 * result asks for it, otherwise passes on whether the result was OK and clears the items.
 */
public final class ViewPagerActivityResultListener implements ActivityResultCallback<ActivityResult> {

    public final ViewPagerStreamViewItemFragment fragment;

    public ViewPagerActivityResultListener(ViewPagerStreamViewItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        boolean isCompleted = false;

        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            // A null intent or a missing extra counts as false.
            boolean shouldShowDialog = (data != null) && data.getBooleanExtra("ShowDialog", false);
            if (shouldShowDialog) {
                JsonParser.openDialog(fragment, null, 1, null);
                // Returning here leaves activityResultHandler untouched, so its items are kept
                // when the dialog opens.
                return;
            } else {
                isCompleted = result.getResultCode() == Activity.RESULT_OK;
            }
        } else {
            // This branch always yields false. So OK without the dialog flag records true, and any
            // other code, such as a cancelled result, records false.
            isCompleted = result.getResultCode() == Activity.RESULT_OK;
        }

        fragment.activityResultHandler.setCompleted(isCompleted);
        fragment.activityResultHandler.items.clear();
    }
}
