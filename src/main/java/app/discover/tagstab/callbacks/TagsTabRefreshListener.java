/*
 * Handles a swipe-to-refresh on the tags tab by reloading tags for the search text currently held
 * in the discover view model.
 */
package app.discover.tagstab.callbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrevel.refactor.discover.tagstab.TagsTabFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TagsTabRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  public final TagsTabFragment fragment;

  public TagsTabRefreshListener(TagsTabFragment tagsTabFragment) {
    this.fragment = tagsTabFragment;
  }

  @Override public final void onRefresh() {
    TagsTabFragment tagsTabFragment = fragment;
    Intrinsics.checkNotNullParameter(tagsTabFragment, "this$0");
    String value = tagsTabFragment.getDiscoverViewModel().getSearchInput().getValue();
    // If no search text has been set yet, the swipe triggers no reload.
    if (value != null) {
      tagsTabFragment.loadTags(value);
    }
  }
}
