/*
 * Handles a click on a row bound through ViewInteractionItemBinding. It passes the row's follow
 * button and text to ViewAnimations.show and its unfollow button and text to
 * ViewAnimations.makeInvisible, then calls onUnfollowUser on the LoveInteractionsAdapter's
 * listener with the row's user id. The binding, adapter and user are captured at construction and
 * read again on every click.
 */
package app.interactions.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrevel.refactor.model.data.api.dto.selrevel.interactions.LoveInteractionUser;

import app.anim.ViewAnimations;
import com.selrevel.databinding.ViewInteractionItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class HolderFollowClickListener implements View.OnClickListener {
    public final ViewInteractionItemBinding binding;
    public final LoveInteractionsAdapter adapter;
    public final LoveInteractionUser user;

    public HolderFollowClickListener(ViewInteractionItemBinding binding, LoveInteractionsAdapter adapter, LoveInteractionUser user) {
        this.binding = binding;
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public final void onClick(View it) {
        ViewInteractionItemBinding binding = this.binding;
        LoveInteractionsAdapter adapter = this.adapter;
        LoveInteractionUser user = this.user;
        // A null captured binding, adapter or user throws here, before any view is touched.
        Intrinsics.checkNotNullParameter(binding, "$this_with");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(user, "$loveUser");
        // The views change first and are never restored here, so the row updates at once whatever
        // the listener call then does.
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
        // The listener receives only the user id, with no position; HolderUnfollowClickListener
        // makes the opposite swap and calls onFollowUser.
        adapter.listener.onUnfollowUser(user.getUserId());
    }
}
