/*
 * Reloads the tags tab whenever the observed search text changes, passing the new text to the
 * fragment's loadTags.
 */
package app.discover.tagstab.callbacks;

import com.selrevel.refactor.discover.tagstab.TagsTabFragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class TagsTabQueryObserver implements Observer {
    public final TagsTabFragment fragment;

    public TagsTabQueryObserver(TagsTabFragment tagsTabFragment) {
        this.fragment = tagsTabFragment;
    }

    @Override public final void onChanged(Object value) {
        TagsTabFragment tagsTabFragment = fragment;
        String query = (String) value;
        Intrinsics.checkNotNullParameter(tagsTabFragment, "this$0");
        // A null query throws a NullPointerException here, so loadTags only ever receives text.
        Intrinsics.checkNotNullExpressionValue(query, "it");
        tagsTabFragment.loadTags(query);
    }
}
