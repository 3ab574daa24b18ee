package app.media.editor.timeline.captions.ui.panel.items;

import android.view.View;

import app.media.editor.timeline.captions.ui.panel.style.CaptionStyleItem;

/**
 * Passes the whole CaptionStyleItem, not a data field, to the host's onItemClicked. The item is
 * fixed per listener.
 */
public final class ItemClickListener implements View.OnClickListener {

    public final ItemClickHost host;
    public final CaptionStyleItem item;

    public ItemClickListener(ItemClickHost host, CaptionStyleItem item) {
        super();
        this.host = host;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        host.onItemClicked.invoke(item);
    }
}
