package app.player.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;

import com.selrevel.refactor.selrevel.searchpost.SearchPostFragment;

import r.a.n.a;

/**
 * Reloads posts for the fragment's current search query, but only on RESULT_OK with a "sub_result"
 * extra. Any other result leaves the list alone.
 */
public final class SearchPostExtrasResultListener implements a {
    public final SearchPostFragment fragment;

    public SearchPostExtrasResultListener(SearchPostFragment searchPostFragment) {
        this.fragment = searchPostFragment;
    }

    @Override // r.a.n.a
    public final void a(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        if (result.a_4 == -1) {
            Intent data = result.b;
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null && extras.containsKey("sub_result")) {
                    extras.getString("sub_result");
                    fragment.getViewModel().loadPosts(fragment.searchQuery);
                }
            }
        }
    }
}
