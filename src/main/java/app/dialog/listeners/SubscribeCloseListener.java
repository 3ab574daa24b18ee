package app.dialog.listeners;

import android.view.View;

import com.selrevel.refactor.component.SubscribeDialog;

public final class SubscribeCloseListener implements View.OnClickListener {
    public final SubscribeDialog dialog;

    public SubscribeCloseListener(SubscribeDialog subscribeDialog) {
        this.dialog = subscribeDialog;
    }

    @Override
    public final void onClick(View view) {
        // Makes the same dismiss call as the prompt's cancel handler and the result observer.
        this.dialog.dismiss();
    }
}
