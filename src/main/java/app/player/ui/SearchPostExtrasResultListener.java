/*
 * Activity result callback that reloads the search posts when an activity returns RESULT_OK with a
 * sub_result extra.
 */
package app.player.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;

import com.selrevel.refactor.selrevel.searchpost.SearchPostFragment;

import androidx.activity.result.ActivityResultCallback;

public final class SearchPostExtrasResultListener implements ActivityResultCallback<ActivityResult> {
    public final SearchPostFragment fragment;

    public SearchPostExtrasResultListener(SearchPostFragment searchPostFragment) {
        this.fragment = searchPostFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            // Any missing level ends the callback without reloading: no intent, no extras or no
            // sub_result key.
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null && extras.containsKey("sub_result")) {
                    extras.getString("sub_result");
                    // Only the presence of the sub_result key decides the reload; the string it
                    // holds does not change what loadPosts is asked to do.
                    fragment.getViewModel().loadPosts();
                }
            }
        }
    }
}
