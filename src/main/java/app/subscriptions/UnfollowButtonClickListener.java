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
        ImageView buttonFollow = binding.leftIcon;
        // The follow controls show and the unfollow controls hide. FollowButtonClickListener does
        // the exact reverse.
        ViewAnimations.show(buttonFollow);
        TextView textFollow = binding.subtitleText;
        ViewAnimations.show(textFollow);
        ImageView buttonUnfollow = binding.rightIcon;
        ViewAnimations.hide(buttonUnfollow);
        TextView textUnfollow = binding.valueText;
        ViewAnimations.hide(textUnfollow);
        adapter.getListener().unfollowUser(loveUser.getUserId());
    }
}
