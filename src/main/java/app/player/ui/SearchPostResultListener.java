package app.player.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.selrevel.refactor.selrevel.searchpost.SearchPostFragment;

import app.chat.listeners.JsonParser;

import r.a.n.a;

/**
 * Result code -1 is Activity.RESULT_OK.
 */
public final class SearchPostResultListener implements a {
    public final SearchPostFragment fragment;

    public SearchPostResultListener(SearchPostFragment searchPostFragment) {
        this.fragment = searchPostFragment;
    }

    @Override // r.a.n.a
    public final void a(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        int resultCode = result.a_4;
        boolean succeeded = true;
        if (resultCode == -1) {
            Intent data = result.b;
            // A missing Intent counts as no dialog request. Showing the dialog returns early and
            // skips the reload and clear.
            if (data != null ? data.getBooleanExtra("ShowDialog", false) : false) {
                JsonParser.showDialog(fragment, null, 1, null);
                return;
            }
            if (result.a_4 != -1) {
                succeeded = false;
            }
        } else if (resultCode != -1) {
            succeeded = false;
        }
        // Reload gets true only for RESULT_OK.
        fragment.searchController.reload(succeeded);
        fragment.searchController.items.clear();
    }
}
