/*
 * Provides one shared dialog click listener whose handler does nothing, for buttons whose press
 * needs no action.
 */
package app.chat.details;

import android.content.DialogInterface;


public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
