/*
 * Replaces the tags tab's whole list each time the observed LiveData emits. It empties the adapter
 * and redraws, appends a copy of the new list, then lifts the loading veil on the tags list.
 * Unlike the appending observer, no tags from an earlier emission remain afterwards.
 */
package app.discover.tagstab.callbacks;

import com.selrevel.refactor.discover.tagstab.TagsTabFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

import app.databinding.TagsTabBinding;

public final class TagsTabListObserver implements Observer {
    public final TagsTabFragment fragment;

    public TagsTabListObserver(TagsTabFragment tagsTabFragment) {
        this.fragment = tagsTabFragment;
    }

    @Override public final void onChanged(Object value) {
        TagsTabFragment tagsTabFragment = fragment;
        List list = (List) value;
        Intrinsics.checkNotNullParameter(tagsTabFragment, "this$0");
        HashtagAdapter hashtagAdapter = tagsTabFragment.adapter;
        if (hashtagAdapter != null) {
            // Clearing and notifying before adding makes the list go blank first, so an empty
            // emission leaves an empty list on screen.
            hashtagAdapter.getTags().clear();
            hashtagAdapter.notifyDataSetChanged();
            // The adapter field is read again after the redraw and must still be set, or the call
            // below throws.
            HashtagAdapter refreshedAdapter = tagsTabFragment.adapter;
            if (refreshedAdapter != null) {
                refreshedAdapter.addTags(new ArrayList(list));
                TagsTabBinding tagsTabBinding = tagsTabFragment.binding;
                if (tagsTabBinding != null) {
                    // The veil comes off only after the new items are in place.
                    tagsTabBinding.tagsList.unVeil();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }
}
