/*
 * Shared no-op click listener used as the positive action of the feed's confirm dialog; clicking
 * runs no code.
 */
package app.misabex.feed;

import android.content.DialogInterface;

public final class FeedPositiveDialogListener implements DialogInterface.OnClickListener {
    public static final FeedPositiveDialogListener instance = new FeedPositiveDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // No action.
    }
}
