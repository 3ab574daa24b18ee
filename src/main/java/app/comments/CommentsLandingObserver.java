package app.comments;

import android.content.Context;

import com.selrevel.refactor.comments.CommentsFragment;
import com.selrevel.ui.landing.view.LandingContainer;

import r.u.g0;

/**
 * Opens the profile screen for each user id posted to the observed data, passing on the fragment's
 * interaction source.
 */
public final class CommentsLandingObserver implements g0 {
    public final CommentsFragment this$0;

    public CommentsLandingObserver(CommentsFragment commentsFragment) {
        this.this$0 = commentsFragment;
    }

    @Override // r.u.g0
    public final void onChanged(Object obj) {
        CommentsFragment commentsFragment = this.this$0;
        Integer num = (Integer) obj;
        int i = CommentsFragment.NO_VALUE;
        a0.l.b.f.i(commentsFragment, "this$0");
        LandingContainer.IntentFactory intentFactory = LandingContainer.factory;
        Context requireContext = commentsFragment.requireContext();
        a0.l.b.f.h(requireContext, "requireContext()");
        // The emitted id is unboxed below, so it must be a non-null Integer.
        a0.l.b.f.h(num, "it");
        commentsFragment.startActivity(LandingContainer.IntentFactory.createProfileIntent$default(intentFactory, requireContext, true, num.intValue(), null, null, commentsFragment.getInteractionsSource(), 24));
    }
}
