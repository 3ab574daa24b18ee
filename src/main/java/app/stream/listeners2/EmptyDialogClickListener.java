/*
 * Shared no-op dialog button listener, reused through its single static instance.
 */
package app.stream.listeners2;

import android.content.DialogInterface;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
	public static final EmptyDialogClickListener instance = new EmptyDialogClickListener();

	@Override
	public void onClick(final DialogInterface dialog, final int index) {
		// No action on click.
	}
}
