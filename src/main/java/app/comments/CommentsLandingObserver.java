/*
 * Opens the profile screen for each user id emitted to this observer, passing the fragment's
 * interactions source along to the intent.
 */
package app.comments;

import android.content.Context;

import com.selrevel.refactor.comments.CommentsFragment;
import com.selrevel.ui.landing.view.LandingContainer;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class CommentsLandingObserver implements Observer<Integer> {
    public final CommentsFragment this$0;

    public CommentsLandingObserver(CommentsFragment commentsFragment) {
        this.this$0 = commentsFragment;
    }

    @Override
    public final void onChanged(Integer userId) {
        CommentsFragment commentsFragment = this.this$0;
        Intrinsics.checkNotNullParameter(commentsFragment, "this$0");
        Context requireContext = commentsFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // A null emitted id throws here before it is unboxed.
        Intrinsics.checkNotNullExpressionValue(userId, "it");
        // The true flag and the two nulls go to createProfileIntent unchanged, and the fragment
        // itself starts the resulting intent.
        commentsFragment.startActivity(LandingContainer.Companion.createProfileIntent(requireContext, true, userId.intValue(), null, null, commentsFragment.getInteractionsSource()));
    }
}
