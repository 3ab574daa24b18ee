/*
 * Runnable that moves the feed fragment's content pager to a fixed page. It holds the fragment and
 * target position given at construction and reads the binding only when it runs.
 */
package app.misabex.feed;

import com.selrevel.refactor.misabex.feed.MisabexFeedFragment;

import app.databinding.MisabexFeedBinding;

import kotlin.jvm.internal.Intrinsics;

public final class FeedPageScroller implements Runnable {
    public final MisabexFeedFragment fragment;
    public final int position;

    public FeedPageScroller(MisabexFeedFragment misabexFeedFragment, int position) {
        this.fragment = misabexFeedFragment;
        this.position = position;
    }

    @Override
    public final void run() {
        MisabexFeedFragment misabexFeedFragment = this.fragment;
        int position = this.position;
        Intrinsics.checkNotNullParameter(misabexFeedFragment, "this$0");
        // The binding must already be set by the time the task runs, or the uninitialized-property
        // exception is thrown.
        MisabexFeedBinding binding = misabexFeedFragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Passing false jumps straight to the page without smooth scrolling.
        binding.contentPager.setCurrentItem(position, false);
    }
}
