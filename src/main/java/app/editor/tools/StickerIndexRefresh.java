/*
 * Runnable that, when the sticker panel's selected index panel.c.f equals the stored index,
 * refreshes that adapter entry and sets the selection again to the data source item at the same
 * index; otherwise it does nothing.
 */
package app.editor.tools;

import app.ui.panels.layout.FilterListAdapter;
import ly.img.android.pesdk.ui.panels.StickerToolPanel;
import ly.img.android.pesdk.ui.panels.item.AbstractItem;

public final class StickerIndexRefresh implements Runnable {
    public final StickerToolPanel panel;
    public final int index;

    public StickerIndexRefresh(StickerToolPanel panel, int index) {
        this.panel = panel;
        this.index = index;
    }

    @Override
    public final void run() {
        StickerToolPanel panel = this.panel;
        int index = this.index;
        // Only refreshes when the changed entry is the selected one.
        if (panel.c.f == index) {
            FilterListAdapter adapter = panel.f;
            // Refresh runs first; the selection is then taken from the data source list, not from
            // the entry.
            adapter.refreshEntry(adapter.getEntry(index));
            FilterListAdapter selectionAdapter = panel.f;
            selectionAdapter.setSelection((AbstractItem) selectionAdapter.dataSource.getItems().get(index));
        }
    }
}
