package app.subscriptions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrevel.core.models.User;

import app.anim.ViewAnimations;
import app.databinding.RowDetailBinding;

/**
 * Switches the row to its unfollow state before followUser runs, so the buttons change without
 * waiting for any result.
 */
public final class FollowButtonClickListener implements View.OnClickListener {
    public final RowDetailBinding binding;
    public final UsersAdapter adapter;
    public final User loveUser;

    public FollowButtonClickListener(RowDetailBinding binding, UsersAdapter adapter, User loveUser) {this.binding = binding;
        this.adapter = adapter;
        this.loveUser = loveUser;}

    @Override
    public final void onClick(View view) {
        RowDetailBinding binding = this.binding;
        UsersAdapter adapter = this.adapter;
        User loveUser = this.loveUser;
        ImageView buttonFollow = binding.leftIcon;
        // The follow controls hide and the unfollow controls show. UnfollowButtonClickListener
        // does the exact reverse.
        ViewAnimations.hide(buttonFollow);
        TextView textFollow = binding.subtitleText;
        ViewAnimations.hide(textFollow);
        ImageView buttonUnfollow = binding.rightIcon;
        ViewAnimations.show(buttonUnfollow);
        TextView textUnfollow = binding.valueText;
        ViewAnimations.show(textUnfollow);
        adapter.getListener().followUser(loveUser.getUserId());
    }
}
