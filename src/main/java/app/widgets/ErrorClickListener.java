/*
 * Dismiss handler for an ErrorDialog: each click reports true to the owner's callback if one is
 * set, removes the owner from its parent if that is set, then clears parent.
 */
package app.widgets;

import android.view.View;
import android.view.ViewGroup;

public final class ErrorClickListener implements View.OnClickListener {
    public final ErrorDialog owner;

    @Override
    public final void onClick(View v) {
        if (this.owner.callback != null) {
            ErrorDialog.ErrorCallback callback = this.owner.callback;
            callback.onResult(true);
        }

        ViewGroup parent = this.owner.parent;
        if (parent != null) {
            parent.removeView((View)this.owner);
        }

        // Cleared even when parent was already null, so any later click skips removal.
        owner.parent = null;
    }

    public ErrorClickListener(ErrorDialog owner) {
        this.owner = owner;
    }
}
