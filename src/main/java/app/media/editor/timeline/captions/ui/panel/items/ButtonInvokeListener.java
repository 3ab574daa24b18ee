package app.media.editor.timeline.captions.ui.panel.items;

import android.view.View;

/**
 * Forwards any click to the host's onPlayCaption. The clicked view is ignored.
 */
public final class ButtonInvokeListener implements View.OnClickListener {

    public final CaptionItemsHost host;

    public ButtonInvokeListener(CaptionItemsHost host) {
        super();
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        host.getOnPlayCaption().invoke();
    }
}
