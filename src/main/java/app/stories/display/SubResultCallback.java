/*
 * Handles an activity result that may carry a sub_result extra. On an OK result whose extras
 * contain that key, the fragment is detached and attached again in one transaction of its parent
 * fragment manager. Any other result code, or a missing intent or missing extras, leaves the
 * fragment as it is.
 */
package app.stories.display;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selrevel.refactor.stories.view.StoryDisplayFragment;

public final class SubResultCallback implements ActivityResultCallback<ActivityResult> {
    public final StoryDisplayFragment fragment;

    public SubResultCallback(StoryDisplayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        Fragment fragment = this.fragment;
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                Bundle extras = data.getExtras();
                // Only the key's presence matters; its value is never read.
                if (extras != null && extras.containsKey("sub_result")) {
                    // Detach and re-attach the fragment so that it is rebuilt
                    FragmentManager manager = fragment.getParentFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    // setReorderingAllowed is called only on API 26 (O) and newer, and older
                    // versions skip it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        transaction.setReorderingAllowed(false);
                    }
                    // Detaching and then attaching in the same transaction tears down and
                    // recreates the fragment's view while keeping the same fragment instance.
                    transaction.detach(fragment);
                    transaction.attach(fragment);
                    // commit schedules the transaction to run later on the main thread, and it
                    // throws IllegalStateException if called after the host has saved its state.
                    transaction.commit();
                }
            }
        }
    }
}
