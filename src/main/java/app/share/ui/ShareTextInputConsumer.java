/*
 * Starts a user search for each text value emitted by the search input. It empties the fragment's
 * adapter, hides the empty-state footer, makes the result list invisible and shows the secondary
 * placeholder list, then passes the text to the view model's searchUser. Results come back through
 * ShareUserListObserver, which hides the placeholder list, shows the result list and appends the
 * new items.
 */
package app.share.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.anim.ViewAnimations;
import app.databinding.ListScreenBinding;

import com.selrevel.refactor.common.sharecontent.ShareContentViewModel;
import com.selrevel.refactor.selrevel.share.ShareContentUserFragment;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ShareTextInputConsumer implements Consumer {
    public final ShareContentUserFragment fragment;

    @Override
    public final void accept(Object value) {
        // The value must be a CharSequence; its toString form is the query sent on.
        CharSequence it = (CharSequence) value;
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        ShareContentAdapter shareContentAdapter = this.fragment.getAdapter();
        if (shareContentAdapter != null) {
            // Old results are cleared here because ShareUserListObserver only appends, so skipping
            // this would mix results from earlier queries. A null adapter skips the clear.
            shareContentAdapter.clearItems();
        }
        ListScreenBinding listScreenBinding = this.fragment.binding;
        if (listScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout constraintLayout = listScreenBinding.footerLayout;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.emptyStateMessage");
        ViewAnimations.hide(constraintLayout);
        ListScreenBinding listScreenBinding2 = this.fragment.binding;
        if (listScreenBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = listScreenBinding2.listView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recycler");
        ViewAnimations.makeInvisible(recyclerView);
        ListScreenBinding listScreenBinding3 = this.fragment.binding;
        if (listScreenBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView2 = listScreenBinding3.secondaryList;
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.recyclerShimmer");
        ViewAnimations.show(recyclerView2);
        ShareContentViewModel viewModel = this.fragment.getViewModel();
        // The search starts after the views switch, so the placeholder list is already showing
        // while results load.
        viewModel.searchUser(it.toString());
    }

    public ShareTextInputConsumer(ShareContentUserFragment shareContentUserFragment) {
        this.fragment = shareContentUserFragment;
    }
}
