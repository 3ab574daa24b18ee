/*
 * Handles a click on a row bound through LikeInteractionItemBinding. It passes the row's follow
 * button and text to ViewAnimations.makeInvisible and its unfollow button and text to
 * ViewAnimations.show, then reports the row's user id to the LikeInteractionAdapter's listener
 * through onFollowUser. The binding, adapter and user are fixed when the handler is built, so each
 * click acts on that same row and user.
 */
package app.interactions.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrevel.refactor.model.data.api.dto.selrevel.interactions.LoveInteractionUser;

import app.anim.ViewAnimations;
import com.selrevel.databinding.LikeInteractionItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class FollowButtonClickListener implements View.OnClickListener {
    public final LikeInteractionItemBinding binding;
    public final LikeInteractionAdapter adapter;
    public final LoveInteractionUser user;

    public FollowButtonClickListener(LikeInteractionItemBinding binding, LikeInteractionAdapter adapter, LoveInteractionUser user) {
        this.binding = binding;
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public final void onClick(View it) {
        LikeInteractionItemBinding binding = this.binding;
        LikeInteractionAdapter adapter = this.adapter;
        LoveInteractionUser user = this.user;
        // These checks throw if any captured reference is null, so a missing binding, adapter or
        // user fails before any view changes; the quoted strings only label the failure.
        Intrinsics.checkNotNullParameter(binding, "$this_with");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(user, "$loveUser");
        ImageView buttonFollow = binding.buttonFollow;
        Intrinsics.checkNotNullExpressionValue(buttonFollow, "buttonFollow");
        // The four views are swapped before the listener is called and nothing here swaps them
        // back, so the row changes on screen whatever onFollowUser then does.
        ViewAnimations.makeInvisible(buttonFollow);
        TextView textFollow = binding.textFollow;
        Intrinsics.checkNotNullExpressionValue(textFollow, "textFollow");
        ViewAnimations.makeInvisible(textFollow);
        ImageView buttonUnfollow = binding.buttonUnfollow;
        Intrinsics.checkNotNullExpressionValue(buttonUnfollow, "buttonUnfollow");
        ViewAnimations.show(buttonUnfollow);
        TextView textUnfollow = binding.textUnfollow;
        Intrinsics.checkNotNullExpressionValue(textUnfollow, "textUnfollow");
        ViewAnimations.show(textUnfollow);
        // Only user.getUserId() is passed on, not the row position or the LoveInteractionUser
        // object.
        adapter.listener.onFollowUser(user.getUserId());
    }
}
