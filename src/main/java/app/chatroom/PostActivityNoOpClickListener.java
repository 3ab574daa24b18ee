/*
 * Shared dialog click listener that ignores every click; the single INSTANCE lets callers pass a
 * do-nothing listener without creating new objects.
 */
package app.chatroom;

import android.content.DialogInterface;

public final class PostActivityNoOpClickListener implements DialogInterface.OnClickListener {
    public static final PostActivityNoOpClickListener INSTANCE = new PostActivityNoOpClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
