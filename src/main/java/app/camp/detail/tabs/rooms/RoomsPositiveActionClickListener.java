/*
 * Adapts a Kotlin no-argument callback to a dialog button, so that each click invokes the stored
 * Function0 once and discards its result, whichever dialog or button fired it.
 */
package app.camp.detail.tabs.rooms;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class RoomsPositiveActionClickListener implements DialogInterface.OnClickListener {

    public final Function0 onClickPositiveButton;

    public RoomsPositiveActionClickListener(Function0 onClickPositiveButton) {
        this.onClickPositiveButton = onClickPositiveButton;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        onClickPositiveButton.invoke();
    }
}
