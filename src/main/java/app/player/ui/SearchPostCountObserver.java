/*
 * Observer that, on each emission, writes the view model's current postCount value into the
 * toolbar subtitle. The emitted value itself is not used for the text.
 */
package app.player.ui;

import com.selrevel.refactor.selrevel.searchpost.SearchPostFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SearchPostCountObserver implements androidx.lifecycle.Observer {
    public final SearchPostFragment fragment;

    public SearchPostCountObserver(SearchPostFragment searchPostFragment) {
        this.fragment = searchPostFragment;
    }

    @Override
    public final void onChanged(Object value) {
        SearchPostFragment searchPostFragment = this.fragment;
        Integer count = (Integer) value;
        Intrinsics.checkNotNullParameter(searchPostFragment, "this$0");
        Object postsCount = searchPostFragment.getViewModel().getPostCount().getValue();
        Intrinsics.checkNotNull(postsCount);
        ((Number) postsCount).intValue();
        Object totalCount = searchPostFragment.getViewModel().getTotalSubscriptions().getValue();
        Intrinsics.checkNotNull(totalCount);
        ((Number) totalCount).intValue();
        // The text is read again from the view model, so for a postCount of 12 the subtitle shows
        // "12" whatever number was emitted.
        searchPostFragment.getBinding().toolbar.subtitleText.setText(String.valueOf(searchPostFragment.getViewModel().getPostCount().getValue()));
    }
}
