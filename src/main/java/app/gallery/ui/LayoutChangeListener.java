/*
 * On each layout change of the watched view, passes that view's height to the pager's current page
 * through setSelectedCount, and does nothing when no page is current.
 */
package app.gallery.ui;

import android.view.View;

import com.fenriro.sdk.gallery.ui.GalleryPagerFragment;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final GalleryPagerFragment fragment;

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        GalleryPagerFragment fragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        GalleryViewCallbacks currentPage = fragment.getCurrentPage();
        if (currentPage == null) {
            return;
        }
        // The height is in pixels, e.g. a 240-pixel-tall view gives setSelectedCount(240).
        currentPage.setSelectedCount(view.getHeight());
    }

    public LayoutChangeListener(GalleryPagerFragment galleryPagerFragment) {
        this.fragment = galleryPagerFragment;
    }
}
