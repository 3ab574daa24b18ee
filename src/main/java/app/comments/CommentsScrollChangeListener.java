/*
 * Loads the next page of comments when the comments scroll view reaches its exact bottom, but only
 * while the view model's empty flag is false. Each scroll change compares the vertical offset with
 * the scroll range. On a match, it asks the view model for the comment list of the fragment's
 * comment id.
 */
package app.comments;

import android.content.Context;
import android.view.View;

import com.selrevel.refactor.comments.CommentsFragment;
import com.selrevel.refactor.comments.CommentsViewModel;

import app.databinding.SearchResultsBinding2;

import kotlin.jvm.internal.Intrinsics;

public final class CommentsScrollChangeListener implements View.OnScrollChangeListener {
    public final CommentsFragment this$0;

    public CommentsScrollChangeListener(CommentsFragment commentsFragment) {
        this.this$0 = commentsFragment;
    }

    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        CommentsFragment commentsFragment = this.this$0;
        Intrinsics.checkNotNullParameter(commentsFragment, "this$0");
        // Compared with Boolean.FALSE so that a null, not yet set, empty flag also blocks loading.
        if (Intrinsics.areEqual(commentsFragment.getCommentsViewModel().getEmptyLiveData().getValue(), Boolean.FALSE)) {
            SearchResultsBinding2 searchResultsBinding2 = commentsFragment.getBinding();
            if (searchResultsBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else if (scrollY == searchResultsBinding2.scrollView.getChildAt(0).getMeasuredHeight() - searchResultsBinding2.scrollView.getMeasuredHeight()) {
                // reached the bottom: load the next page of comments
                CommentsViewModel commentsViewModel = commentsFragment.getCommentsViewModel();
                // Reached only when scrollY equals the child height minus the view height, e.g.
                // 1200 for a 2000 px child in an 800 px view; being one pixel short does not
                // trigger it, and every scroll event that lands exactly on the bottom calls again.
                Context requireContext = commentsFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                commentsViewModel.getCommentList(requireContext, false, commentsFragment.getCommentId());
            }
        }
    }
}
