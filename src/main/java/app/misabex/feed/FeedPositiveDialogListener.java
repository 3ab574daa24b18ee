package app.misabex.feed;

import android.content.DialogInterface;

import com.selrevel.refactor.misabex.feed.MisabexFeedFragment;

public final class FeedPositiveDialogListener implements DialogInterface.OnClickListener {
    public static final FeedPositiveDialogListener instance = new FeedPositiveDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // No action beyond touching the fragment class.
        int classInit = MisabexFeedFragment.classInit;
    }
}
