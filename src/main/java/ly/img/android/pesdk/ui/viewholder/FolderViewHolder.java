/*
 * A folder row that mirrors the bound folder's expanded flag in the row's activated state and
 * flips that flag on each tap, before the usual selection and click reporting.
 */
package ly.img.android.pesdk.ui.viewholder;

import android.view.View;

import androidx.annotation.Keep;

import ly.img.android.pesdk.ui.panels.item.AbstractItem;
import ly.img.android.pesdk.ui.panels.item.FolderItem;

/**
 * A folder entry; clicking it opens or closes the folder before the click is reported.
 */
@Keep
public class FolderViewHolder extends DefaultViewHolder {

    private FolderItem<?> folder;

    @Keep
    public FolderViewHolder(View view) {
        super(view);
    }

    @Override
    public void bindData(AbstractItem item) {
        super.bindData(item);
        // The cast throws ClassCastException if this holder is bound to an item that is not a
        // folder.
        folder = (FolderItem<?>) item;
        itemView.setActivated(folder.expanded);
    }

    @Override
    public void onClick(View v) {
        // Toggled before super.onClick, so the flag is already flipped when the click is reported.
        folder.expanded = !folder.expanded;
        itemView.setActivated(folder.expanded);
        super.onClick(v);
    }
}
