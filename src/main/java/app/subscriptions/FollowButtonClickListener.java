/*
 * Handles a tap on a row's follow button: it hides the follow button and label, shows the unfollow
 * button and label through ViewAnimations, then asks the UsersAdapter listener to follow the row's
 * user by id. UnfollowButtonClickListener does the reverse. The views swap before the request and
 * do not depend on its result.
 */
package app.subscriptions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrevel.core.models.User;

import app.anim.ViewAnimations;
import com.selrevel.databinding.LikeInteractionItemBinding;

public final class FollowButtonClickListener implements View.OnClickListener {
    public final LikeInteractionItemBinding binding;
    public final UsersAdapter adapter;
    public final User loveUser;

    public FollowButtonClickListener(LikeInteractionItemBinding binding, UsersAdapter adapter, User loveUser) {this.binding = binding;
        this.adapter = adapter;
        this.loveUser = loveUser;}

    @Override
    public final void onClick(View view) {
        LikeInteractionItemBinding binding = this.binding;
        UsersAdapter adapter = this.adapter;
        User loveUser = this.loveUser;
        ImageView buttonFollow = binding.buttonFollow;
        ViewAnimations.hide(buttonFollow);
        TextView textFollow = binding.textFollow;
        ViewAnimations.hide(textFollow);
        ImageView buttonUnfollow = binding.buttonUnfollow;
        ViewAnimations.show(buttonUnfollow);
        TextView textUnfollow = binding.textUnfollow;
        ViewAnimations.show(textUnfollow);
        adapter.getListener().followUser(loveUser.getUserId());
    }
}
