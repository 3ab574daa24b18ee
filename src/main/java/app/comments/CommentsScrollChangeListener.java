package app.comments;

import android.content.Context;
import android.view.View;

import com.selrevel.refactor.comments.CommentsFragment;
import com.selrevel.refactor.comments.CommentsViewModel;

import app.databinding.SearchResultsBinding2;

public final class CommentsScrollChangeListener implements View.OnScrollChangeListener {
    public final CommentsFragment this$0;

    public CommentsScrollChangeListener(CommentsFragment commentsFragment) {
        this.this$0 = commentsFragment;
    }

    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        CommentsFragment commentsFragment = this.this$0;
        int i5 = CommentsFragment.NO_VALUE;
        a0.l.b.f.i(commentsFragment, "this$0");
        // Paging runs only when the list is known not to be empty.
        if (a0.l.b.f.d(commentsFragment.getCommentsViewModel().emptyLiveData.d(), Boolean.FALSE)) {
            // The bottom is reached when the offset equals content height minus viewport height,
            // e.g. 2400 - 1600 = 800; only an exact match loads more.
            SearchResultsBinding2 searchResultsBinding2 = commentsFragment.binding;
            // Without a binding this path ends in a throw.
            if (searchResultsBinding2 == null) {
                a0.l.b.f.p("binding");
                throw null;
            } else if (i2 == searchResultsBinding2.scrollView.getChildAt(0).getMeasuredHeight() - searchResultsBinding2.scrollView.getMeasuredHeight()) {
                // reached the bottom: load the next page of comments
                CommentsViewModel commentsViewModel = commentsFragment.getCommentsViewModel();
                Context requireContext = commentsFragment.requireContext();
                a0.l.b.f.h(requireContext, "requireContext()");
                // Called on every callback that lands exactly on the bottom offset.
                commentsViewModel.loadComments(requireContext, false, commentsFragment.commentId);
            }
        }
    }
}
