package app.dialog.listeners;

import android.view.View;

import com.selrevel.refactor.component.SubscribeDialog;

public final class SubscribeActionListener implements View.OnClickListener {
    public final SubscribeDialog dialog;

    public SubscribeActionListener(SubscribeDialog subscribeDialog) {
        this.dialog = subscribeDialog;
    }

    @Override
    public final void onClick(View view) {
        SubscribeDialog dialog = this.dialog;
        // dismiss runs first, then subscribe() on the same dialog object. Keep this order when changing
        // either call.
        dialog.dismiss();
        dialog.subscribe();
    }
}
