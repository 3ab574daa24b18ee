package app.player.ui;

import android.content.DialogInterface;

import com.selrevel.refactor.selrevel.searchpost.SearchPostFragment;
import com.selrevel.refactor.selrevel.searchpost.SearchPostViewModel;
import com.selrevel.refactor.selrevel.searchpost.SearchPostViewModel$deletePost$1;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Confirm action for deleting the post whose id was captured at construction.
 */
public final class DeletePostConfirmListener implements DialogInterface.OnClickListener {
    public final SearchPostFragment fragment;
    public final int postId;

    public DeletePostConfirmListener(SearchPostFragment searchPostFragment, int i) {
        this.fragment = searchPostFragment;
        this.postId = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SearchPostFragment searchPostFragment = this.fragment;
        int id = this.postId;
        int defaultPosition = SearchPostFragment.defaultPosition;
        Intrinsics.checkNotNullParameter(searchPostFragment, "this$0");
        SearchPostViewModel model = searchPostFragment.getViewModel();
        // Throws before any delete work starts if the view model is null.
        Objects.requireNonNull(model);
        b0.a.d0_2 scope = r.r.a.j(model);
        b0.a.a0_2 dispatcher = b0.a.n0.a_4;
        // Starts the view model's delete job for this id.
        a0.q.t.a.s.n.d1.n.B0(scope, b0.a.i2.p.c, null, new SearchPostViewModel$deletePost$1(model, id, null), 2, null);
        // deletedPostId is set here whatever the outcome of the job started above.
        searchPostFragment.getViewModel().deletedPostId.m(id);
    }
}
