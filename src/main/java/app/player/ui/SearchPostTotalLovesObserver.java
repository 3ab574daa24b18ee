package app.player.ui;

import com.selrevel.refactor.selrevel.searchpost.SearchPostFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sets the title to the total loves from the view model. The emitted count is ignored, and a null value
 * would show as the text "null".
 */
public final class SearchPostTotalLovesObserver implements androidx.lifecycle.Observer {
    public final SearchPostFragment fragment;

    public SearchPostTotalLovesObserver(SearchPostFragment searchPostFragment) {
        this.fragment = searchPostFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SearchPostFragment searchPostFragment = this.fragment;
        Integer count = (Integer) obj;
        Intrinsics.checkNotNullParameter(searchPostFragment, "this$0");
        searchPostFragment.getBinding().toolbar.titleText.setText(String.valueOf(searchPostFragment.getViewModel().getTotalLoves().getValue()));
    }
}
