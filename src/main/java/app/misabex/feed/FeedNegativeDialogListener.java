/*
 * Shared no-op click listener used as the negative action of the feed's confirm dialog; clicking
 * runs no code.
 */
package app.misabex.feed;

import android.content.DialogInterface;

public final class FeedNegativeDialogListener implements DialogInterface.OnClickListener {
    public static final FeedNegativeDialogListener instance = new FeedNegativeDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // No action.
    }
}
