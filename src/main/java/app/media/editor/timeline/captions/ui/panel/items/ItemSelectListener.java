/*
 * Each click reads the data of the fixed CheckableData item and hands it to onItemSelected, cast
 * to Function1; since the callback is fetched from host at click time rather than stored, whatever
 * callback the host holds at that moment is the one invoked.
 */
package app.media.editor.timeline.captions.ui.panel.items;

import android.view.View;

import app.media.util.CheckableData;

import kotlin.jvm.functions.Function1;

public final class ItemSelectListener implements View.OnClickListener {

    public final CaptionItemsHost host;
    public final CheckableData item;

    public ItemSelectListener(CaptionItemsHost host, CheckableData item) {
        super();
        this.host = host;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // Hands the clicked item's data to the host's selection callback.
        ((Function1) host.getOnItemSelected()).invoke(item.getData());
    }
}
