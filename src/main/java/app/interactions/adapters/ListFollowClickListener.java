/*
 * Handles a click on a row bound through LoveInteractionItemBinding. It passes the follow button
 * and text to ViewAnimations.show and the unfollow button and text to
 * ViewAnimations.makeInvisible, then calls onUnfollowUser on the LoveInteractionAdapter's listener
 * with the row's user id. ListUnfollowClickListener makes the opposite swap and calls
 * onFollowUser.
 */
package app.interactions.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrevel.refactor.model.data.api.dto.selrevel.interactions.LoveInteractionUser;

import app.anim.ViewAnimations;
import com.selrevel.databinding.LoveInteractionItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ListFollowClickListener implements View.OnClickListener {
    public final LoveInteractionItemBinding binding;
    /**
     * Despite its name, this field holds the LoveInteractionAdapter whose listener receives the
     * call.
     */
    public final LoveInteractionAdapter fragment;
    public final LoveInteractionUser user;

    public ListFollowClickListener(LoveInteractionItemBinding binding, LoveInteractionAdapter fragment, LoveInteractionUser user) {
        this.binding = binding;
        this.fragment = fragment;
        this.user = user;
    }

    @Override
    public final void onClick(View it) {
        LoveInteractionItemBinding binding = this.binding;
        LoveInteractionAdapter adapter = this.fragment;
        LoveInteractionUser user = this.user;
        // A null binding, adapter or user makes these checks throw, so no views are swapped in
        // that case.
        Intrinsics.checkNotNullParameter(binding, "$this_with");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(user, "$loveUser");
        // The swap is made before the listener call and is not undone here, whatever the listener
        // does afterwards.
        ImageView buttonFollow = binding.buttonFollow;
        Intrinsics.checkNotNullExpressionValue(buttonFollow, "buttonFollow");
        ViewAnimations.show(buttonFollow);
        TextView textFollow = binding.textFollow;
        Intrinsics.checkNotNullExpressionValue(textFollow, "textFollow");
        ViewAnimations.show(textFollow);
        ImageView buttonUnfollow = binding.buttonUnfollow;
        Intrinsics.checkNotNullExpressionValue(buttonUnfollow, "buttonUnfollow");
        ViewAnimations.makeInvisible(buttonUnfollow);
        TextView textUnfollow = binding.textUnfollow;
        Intrinsics.checkNotNullExpressionValue(textUnfollow, "textUnfollow");
        ViewAnimations.makeInvisible(textUnfollow);
        // Only the user id is sent; the row position and the LoveInteractionUser stay with this
        // handler.
        adapter.listener.onUnfollowUser(user.getUserId());
    }
}
