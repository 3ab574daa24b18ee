/*
 * Dismisses the subscribe sheet for every emitted value. The value itself, even null, is never
 * read.
 */
package app.dialog.listeners;

import androidx.lifecycle.Observer;

import com.selrevel.refactor.component.SubscribeDialog;

public final class SubscribeResultObserver implements Observer {
    public final SubscribeDialog dialog;

    public SubscribeResultObserver(SubscribeDialog subscribeDialog) {
        this.dialog = subscribeDialog;
    }

    @Override
    public final void onChanged(Object value) {
        this.dialog.dismiss();
    }
}
