package app.subscriptions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrevel.core.models.User;

import app.anim.ViewAnimations;
import app.databinding.RowDetailBinding;

/**
 * Switches the row to its follow state before unfollowUser runs, so the buttons change without
 * waiting for any result.
 */
public final class UnfollowButtonClickListener implements View.OnClickListener {
    public final RowDetailBinding binding;
    public final UsersAdapter adapter;
    public final User loveUser;

    public UnfollowButtonClickListener(RowDetailBinding binding, UsersAdapter adapter, User loveUser) {this.binding = binding;
        this.adapter = adapter;
        this.loveUser = loveUser;}

    @Override
    public final void onClick(View view) {
        RowDetailBinding binding = this.binding;
        UsersAdapter adapter = this.adapter;
        User loveUser = this.loveUser;
        ImageView buttonFollow = binding.buttonFollow;
        // The follow controls show and the unfollow controls hide. FollowButtonClickListener does
        // the exact reverse.
        ViewAnimations.show(buttonFollow);
        TextView textFollow = binding.textFollow;
        ViewAnimations.show(textFollow);
        ImageView buttonUnfollow = binding.buttonUnfollow;
        ViewAnimations.hide(buttonUnfollow);
        TextView textUnfollow = binding.textUnfollow;
        ViewAnimations.hide(textUnfollow);
        adapter.listener.unfollowUser(loveUser.getData().getId());
    }
}
