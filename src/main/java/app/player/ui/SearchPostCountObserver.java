package app.player.ui;

import com.selrevel.refactor.selrevel.searchpost.SearchPostFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Refreshes the posts count text. The emitted value is ignored and the count is read back from the
 * view model.
 */
public final class SearchPostCountObserver implements androidx.lifecycle.Observer {
    public final SearchPostFragment fragment;

    public SearchPostCountObserver(SearchPostFragment searchPostFragment) {
        this.fragment = searchPostFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SearchPostFragment searchPostFragment = this.fragment;
        Integer count = (Integer) obj;
        int i = SearchPostFragment.defaultPosition;
        Intrinsics.checkNotNullParameter(searchPostFragment, "this$0");
        Object postsCount = searchPostFragment.getViewModel().postsCount.d();
        // Both counts must be non-null. Either check throws before the text is changed.
        Intrinsics.checkNotNull(postsCount);
        ((Number) postsCount).intValue();
        Object totalCount = searchPostFragment.getViewModel().totalCount.d();
        Intrinsics.checkNotNull(totalCount);
        ((Number) totalCount).intValue();
        // The text shows postsCount only; totalCount is read but not displayed.
        searchPostFragment.getBinding().countsLayout.postsCountText.setText(String.valueOf(searchPostFragment.getViewModel().postsCount.d()));
    }
}
