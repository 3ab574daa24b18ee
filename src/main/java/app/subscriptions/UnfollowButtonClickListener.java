/*
 * Handles a tap on a row's unfollow button, the reverse of FollowButtonClickListener: it shows the
 * follow button and label, hides the unfollow button and label through ViewAnimations, then asks
 * the UsersAdapter listener to unfollow the row's user by id. The toggle happens before the
 * request and does not wait for or depend on its result.
 */
package app.subscriptions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrevel.core.models.User;

import app.anim.ViewAnimations;
import com.selrevel.databinding.LikeInteractionItemBinding;

public final class UnfollowButtonClickListener implements View.OnClickListener {
    public final LikeInteractionItemBinding binding;
    public final UsersAdapter adapter;
    public final User loveUser;

    public UnfollowButtonClickListener(LikeInteractionItemBinding binding, UsersAdapter adapter, User loveUser) {this.binding = binding;
        this.adapter = adapter;
        this.loveUser = loveUser;}

    @Override
    public final void onClick(View view) {
        LikeInteractionItemBinding binding = this.binding;
        UsersAdapter adapter = this.adapter;
        User loveUser = this.loveUser;
        ImageView buttonFollow = binding.buttonFollow;
        ViewAnimations.show(buttonFollow);
        TextView textFollow = binding.textFollow;
        ViewAnimations.show(textFollow);
        ImageView buttonUnfollow = binding.buttonUnfollow;
        ViewAnimations.hide(buttonUnfollow);
        TextView textUnfollow = binding.textUnfollow;
        ViewAnimations.hide(textUnfollow);
        adapter.getListener().unfollowUser(loveUser.getUserId());
    }
}
