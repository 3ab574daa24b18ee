package app.media.editor.timeline.captions.ui.panel.items;

import android.view.View;

import app.captions.model.CaptionsLanguageSelectionItem;

/**
 * Passes the whole CaptionsLanguageSelectionItem, not a data field, to the host's onItemSelected. The item is
 * fixed per listener.
 */
public final class ItemClickListener implements View.OnClickListener {

    public final ItemClickHost host;
    public final CaptionsLanguageSelectionItem item;

    public ItemClickListener(ItemClickHost host, CaptionsLanguageSelectionItem item) {
        super();
        this.host = host;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        host.getOnItemSelected().invoke(item);
    }
}
