/*
 * Adds each ArrayList emitted by an observed LiveData to the hashtag feed's adapter.
 */
package app.discover2;

import com.selrevel.refactor.discover.hashtagcategoryfeed.HashtagCategoryFeedFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class HashtagFeedDataObserver implements Observer {
    public final HashtagCategoryFeedFragment fragment;

    public HashtagFeedDataObserver(HashtagCategoryFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onChanged(Object value) {
        HashtagCategoryFeedFragment fragment = this.fragment;
        ArrayList arrayList = (ArrayList) value;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        DiscoverAdapter discoverAdapter = fragment.getAdapter();
        // Unlike the tab observers, a missing adapter is not treated as an error here; the
        // emission is simply dropped.
        if (discoverAdapter != null) {
            // A null list throws a NullPointerException before addItems is called.
            Intrinsics.checkNotNullExpressionValue(arrayList, "data");
            discoverAdapter.addItems(arrayList);
        }
    }
}
