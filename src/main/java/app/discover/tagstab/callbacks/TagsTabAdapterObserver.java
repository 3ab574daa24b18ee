/*
 * Appends each list emitted by an observed LiveData to the tags tab's adapter without clearing the
 * tags the adapter already shows.
 */
package app.discover.tagstab.callbacks;

import com.selrevel.refactor.discover.tagstab.TagsTabFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class TagsTabAdapterObserver implements Observer {
  public final TagsTabFragment fragment;

  public TagsTabAdapterObserver(TagsTabFragment tagsTabFragment) {
    this.fragment = tagsTabFragment;
  }

  @Override public final void onChanged(Object value) {
    TagsTabFragment tagsTabFragment = fragment;
    List list = (List) value;
    Intrinsics.checkNotNullParameter(tagsTabFragment, "this$0");
    HashtagAdapter hashtagAdapter = tagsTabFragment.adapter;
    if (hashtagAdapter != null) {
      // A new ArrayList is handed over, so the adapter never shares the emitted list object.
      hashtagAdapter.addTags(new ArrayList(list));
      return;
    }
    // Reached only while the fragment's adapter is unset; this call throws, so the throw after it
    // never runs.
    Intrinsics.throwUninitializedPropertyAccessException("adapter");
    throw null;
  }
}
