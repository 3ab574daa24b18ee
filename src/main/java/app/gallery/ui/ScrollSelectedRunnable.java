/*
 * When enabled, scrolls the selected-items list in the pager fragment's view to its last position,
 * taking the item count from the list this runnable was built with.
 */
package app.gallery.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.fenriro.sdk.gallery.ui.GalleryPagerFragment;
import com.selrevel.R;

import java.util.ArrayList;

public final class ScrollSelectedRunnable implements Runnable {
    public final ArrayList newList;
    public final boolean scrollEnabled;
    public final GalleryPagerFragment fragment;

    @Override // java.lang.Runnable
    public final void run() {
        boolean shouldScroll = this.scrollEnabled;
        GalleryPagerFragment fragment = this.fragment;
        ArrayList newList = this.newList;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newList, "$newList");
        // size() - 1 targets the last item, e.g. 4 items give position 3; an empty list gives -1,
        // which is passed on as is. requireView throws if the fragment has no view at run time.
        if (shouldScroll) {
            ((RecyclerView) fragment.requireView().findViewById(R.id.selectedItemsRecyclerView)).scrollToPosition(newList.size() - 1);
        }
    }

    public ScrollSelectedRunnable(boolean enabled, GalleryPagerFragment fragment, ArrayList newList) {
        this.scrollEnabled = enabled;
        this.fragment = fragment;
        this.newList = newList;
    }
}
