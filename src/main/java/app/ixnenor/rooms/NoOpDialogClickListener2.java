/*
 * Provides one shared dialog click listener that ignores every click, so a button can be set with
 * no further effect.
 */
package app.ixnenor.rooms;

import android.content.DialogInterface;

/** A [DialogInterface.OnClickListener] that does nothing. */
public final class NoOpDialogClickListener2 implements DialogInterface.OnClickListener {

	/**
	 * The listener holds no state, so this single instance serves every caller.
	 */
	public static final NoOpDialogClickListener2 instance = new NoOpDialogClickListener2();

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
