/*
 * Activity result callback for the share flow. An OK result asking for a dialog resends the
 * content; any other result sets the sending flag from the result code and clears the pending
 * items.
 */
package app.player.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.selrevel.refactor.selrevel.searchpost.SearchPostFragment;

import java.util.Collections;

import androidx.activity.result.ActivityResultCallback;

public final class SearchPostResultListener implements ActivityResultCallback<ActivityResult> {
    public final SearchPostFragment fragment;

    public SearchPostResultListener(SearchPostFragment searchPostFragment) {
        this.fragment = searchPostFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        int resultCode = result.getResultCode();
        boolean succeeded = true;
        if (resultCode == Activity.RESULT_OK) {
            Intent data = result.getData();
            // ShowDialog defaults to false, so a missing intent or extra falls through to the
            // reset below.
            if (data != null ? data.getBooleanExtra("ShowDialog", false) : false) {
                fragment.getShareContent().sendElement(fragment.getShareContent().getContentType());
                // Returning here skips the reset, so the sending flag and items stay as they were.
                return;
            }
            if (result.getResultCode() != Activity.RESULT_OK) {
                succeeded = false;
            }
        } else if (resultCode != Activity.RESULT_OK) {
            succeeded = false;
        }
        // succeeded stays true only for RESULT_OK; a cancelled result, for example, sets it to
        // false.
        fragment.getShareContent().setSending(succeeded);
        // Every result that reaches this point replaces the items with an empty list.
        fragment.getShareContent().setItems(Collections.emptyList());
    }
}
