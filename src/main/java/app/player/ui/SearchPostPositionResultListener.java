package app.player.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.selrevel.refactor.selrevel.searchpost.SearchPostFragment;

import r.a.n.a;

/**
 * Only RESULT_OK with an Intent refreshes a row, taken from the "position" extra, which reads as
 * -1 when absent.
 */
public final class SearchPostPositionResultListener implements a {
    public final SearchPostFragment fragment;

    public SearchPostPositionResultListener(SearchPostFragment searchPostFragment) {
        this.fragment = searchPostFragment;
    }

    @Override // r.a.n.a
    public final void a(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        if (result.a_4 == -1) {
            Intent data = result.b;
            if (data != null) {
                int position = data.getIntExtra("position", -1);
                fragment.adapter.notifyItemChanged(position);
            }
        }
    }
}
