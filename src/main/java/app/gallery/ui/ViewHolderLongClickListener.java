/*
 * Forwards a long press on a gallery item to the holder's long-click function, passing the
 * container view and the bound item.
 */
package app.gallery.ui;

import android.view.View;

import com.fenriro.sdk.gallery.ui.GalleryAdapter;

import app.gallery.model.MediaResource;

public final class ViewHolderLongClickListener implements View.OnLongClickListener {
    public final GalleryAdapter.ViewHolder viewHolder;

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        GalleryAdapter.ViewHolder viewHolder = this.viewHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "this$0");
        MediaResource item = viewHolder.getItem();
        // True is returned either way, so the long press counts as handled even when no item is
        // bound and nothing is called.
        if (item != null) {
            viewHolder.getOnItemLongClicked().invoke(viewHolder.getContainerView(), item);
            return true;
        }
        return true;
    }

    public ViewHolderLongClickListener(GalleryAdapter.ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }
}
