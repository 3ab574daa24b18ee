/*
 * Activity result callback that refreshes a single row of the search posts adapter when an
 * activity returns RESULT_OK with an intent.
 */
package app.player.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.selrevel.refactor.selrevel.searchpost.SearchPostFragment;

import androidx.activity.result.ActivityResultCallback;

public final class SearchPostPositionResultListener implements ActivityResultCallback<ActivityResult> {
    public final SearchPostFragment fragment;

    public SearchPostPositionResultListener(SearchPostFragment searchPostFragment) {
        this.fragment = searchPostFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                // When the position extra is absent, -1 is what notifyItemChanged receives.
                int position = data.getIntExtra("position", -1);
                fragment.getAdapter().notifyItemChanged(position);
            }
        }
    }
}
