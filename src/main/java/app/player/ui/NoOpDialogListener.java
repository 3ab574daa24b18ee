/*
 * Shared dialog click listener whose onClick does nothing, so a button given it adds no action of
 * its own.
 */
package app.player.ui;

import android.content.DialogInterface;

import com.selrevel.refactor.selrevel.searchpost.SearchPostFragment;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogListener INSTANCE = new NoOpDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
