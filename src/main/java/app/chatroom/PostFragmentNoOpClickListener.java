/*
 * Shared do-nothing dialog listener for the post fragment; it ignores both the dialog and the
 * button index and keeps no state.
 */
package app.chatroom;

import android.content.DialogInterface;

import com.selrevel.refactor.post.PostFragment;

public final class PostFragmentNoOpClickListener implements DialogInterface.OnClickListener {
    public static final PostFragmentNoOpClickListener INSTANCE = new PostFragmentNoOpClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
