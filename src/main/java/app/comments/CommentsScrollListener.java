/*
 * Registered on a view tree, this listener runs after any scroll in that tree, not only after
 * scrolls of tagScroll. On each run it copies tagScroll's current horizontal offset into the
 * fragment.
 */
package app.comments;

import android.view.ViewTreeObserver;

import com.selrevel.refactor.comments.CommentsFragment;

import app.databinding.SearchResultsBinding2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the fragment's scrollX in step with the horizontal offset of tagScroll on every scroll
 * change.
 */
public final class CommentsScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    /**
     * Binding captured at construction; its tagScroll is the view that is read on every callback.
     */
    public final SearchResultsBinding2 $this_apply;
    public final CommentsFragment this$0;

    public CommentsScrollListener(SearchResultsBinding2 searchResultsBinding2, CommentsFragment commentsFragment) {
        this.$this_apply = searchResultsBinding2;
        this.this$0 = commentsFragment;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        SearchResultsBinding2 searchResultsBinding2 = this.$this_apply;
        CommentsFragment commentsFragment = this.this$0;
        Intrinsics.checkNotNullParameter(searchResultsBinding2, "$this_apply");
        Intrinsics.checkNotNullParameter(commentsFragment, "this$0");
        searchResultsBinding2.tagScroll.getScrollY();
        // The fragment always ends with the latest offset, e.g. 240 after tagScroll is scrolled
        // 240 px to the right.
        commentsFragment.setScrollX(searchResultsBinding2.tagScroll.getScrollX());
    }
}
