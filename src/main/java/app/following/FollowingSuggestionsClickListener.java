/*
 * On click, starts UserSuggestionsActivity from the following fragment and adds the boolean extra
 * fromFollowingsScreen set to true for that activity to read.
 */
package app.following;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.selrevel.refactor.following.FollowingFragment;
import com.selrevel.refactor.usersuggestions.UserSuggestionsActivity;

public final class FollowingSuggestionsClickListener implements View.OnClickListener {
    public final FollowingFragment fragment;

    public FollowingSuggestionsClickListener(FollowingFragment followingFragment) {
        this.fragment = followingFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment followingFragment = this.fragment;
        // requireContext throws IllegalStateException when the fragment is not attached, so a
        // click after detach crashes rather than doing nothing.
        Context context = followingFragment.requireContext();
        Intent intent = new Intent(context, UserSuggestionsActivity.class);
        intent.putExtra("fromFollowingsScreen", true);
        followingFragment.startActivity(intent);
    }
}
