/*
 * Handles a dialog click by asking the fragment's view model to delete the post with the stored
 * id, then publishing that id through the view model's removedPost value.
 */
package app.player.ui;

import android.content.DialogInterface;

import com.selrevel.refactor.selrevel.searchpost.SearchPostFragment;
import com.selrevel.refactor.selrevel.searchpost.SearchPostViewModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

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
        // Throws if the listener was built without a fragment. The clicked button index is never
        // read, so every button given this listener deletes.
        Intrinsics.checkNotNullParameter(searchPostFragment, "this$0");
        SearchPostViewModel model = searchPostFragment.getViewModel();
        // A null view model throws here, before deletePost runs.
        Objects.requireNonNull(model);
        model.deletePost(id);
        // removedPost is set here whatever the outcome of the job started above.
        searchPostFragment.getViewModel().getRemovedPost().setValue(id);
    }
}
