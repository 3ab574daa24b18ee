/*
 * Each click passes the getData() value of the CheckableData given at construction to the host's
 * onItemSelected, cast to a one-argument function; the clicked view is ignored and the callback is
 * fetched from host on every click.
 */
package app.media.editor.timeline.captions.ui.panel.items;

import android.view.View;

import app.media.util.CheckableData;

import kotlin.jvm.functions.Function1;

public final class ItemInvokeListener implements View.OnClickListener {

    public final CaptionItemsHost host;
    public final CheckableData item;

    public ItemInvokeListener(CaptionItemsHost host, CheckableData item) {
        super();
        this.host = host;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        ((Function1) host.getOnItemSelected()).invoke(item.getData());
    }
}
