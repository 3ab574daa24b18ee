/*
 * When enabled, moves the gallery grid in the fragment's view back to its first item with zero
 * offset, and does nothing if the grid's layout manager is not a GridLayoutManager.
 */
package app.gallery.ui;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenriro.sdk.gallery.ui.GalleryFragment;
import com.selrevel.R;

public final class ScrollToTopRunnable implements Runnable {
    public final boolean scrollEnabled;
    public final GalleryFragment fragment;

    @Override // java.lang.Runnable
    public final void run() {
        boolean enabled = this.scrollEnabled;
        GalleryFragment fragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (enabled) {
            RecyclerView.LayoutManager layoutManager = ((RecyclerView) fragment.requireView().findViewById(R.id.galleryRecyclerView)).getLayoutManager();
            // Only a GridLayoutManager passes this test; a plain LinearLayoutManager or no manager
            // gives null and ends the run, even though the variable has the parent type.
            LinearLayoutManager layoutManagerObj = layoutManager instanceof GridLayoutManager ? (GridLayoutManager) layoutManager : null;
            if (layoutManagerObj == null) {
                return;
            }
            // With offset 0, item 0 sits flush with the top edge, whereas scrollToPosition only
            // makes it visible.
            layoutManagerObj.scrollToPositionWithOffset(0, 0);
        }
    }

    public ScrollToTopRunnable(boolean enabled, GalleryFragment fragment) {
        this.scrollEnabled = enabled;
        this.fragment = fragment;
    }
}
