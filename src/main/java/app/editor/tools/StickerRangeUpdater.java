/*
 * Runnable that refreshes the sticker panel's selected adapter entry and selects its data source
 * item again, but only when the selected index falls inside the half-open range from startIndex to
 * endIndex.
 */
package app.editor.tools;

import app.ui.panels.layout.FilterListAdapter;
import ly.img.android.pesdk.ui.panels.StickerToolPanel;
import ly.img.android.pesdk.ui.panels.item.AbstractItem;

public final class StickerRangeUpdater implements Runnable {
    public final StickerToolPanel panel;
    public final int startIndex;
    public final int endIndex;

    public StickerRangeUpdater(StickerToolPanel panel, int startIndex, int endIndex) {
        this.panel = panel;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public final void run() {
        StickerToolPanel panel = this.panel;
        // The range is half-open: with startIndex 2 and endIndex 5, selections 2, 3 and 4 refresh
        // and 5 does not; an endIndex at or below startIndex matches nothing.
        int selected = panel.c.f;
        // Only refreshes when the selected entry lies in the changed range.
        if (selected >= startIndex && selected < endIndex) {
            FilterListAdapter adapter = panel.f;
            adapter.refreshEntry(adapter.getEntry(selected));
            FilterListAdapter selectionAdapter = panel.f;
            int selectedIndex = panel.c.f;
            selectionAdapter.setSelection((AbstractItem) selectionAdapter.dataSource.getItems().get(selectedIndex));
        }
    }
}
