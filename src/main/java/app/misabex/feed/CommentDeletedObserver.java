/*
 * Shows a confirm dialog when the observed LiveData Boolean turns true, using the fragment's
 * activity and string resources for the title, message and OK text. False values do nothing, and a
 * null value throws at the not-null check.
 */
package app.misabex.feed;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.selrevel.R;
import com.selrevel.refactor.misabex.feed.MisabexFeedFragment;

import app.dialog.Dialogs;
import app.dialog.DialogTheme;

import kotlin.jvm.internal.Intrinsics;

public final class CommentDeletedObserver implements Observer {
    public final MisabexFeedFragment fragment;

    public CommentDeletedObserver(MisabexFeedFragment misabexFeedFragment) {
        this.fragment = misabexFeedFragment;
    }

    @Override
    public final void onChanged(Object object) {
        MisabexFeedFragment misabexFeedFragment = this.fragment;
        Boolean deleted = (Boolean) object;
        Intrinsics.checkNotNullParameter(misabexFeedFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(deleted, "it");
        // Each true value shows a new dialog, so the same value delivered twice shows it twice.
        if (deleted) {
            Dialogs.DialogFactory dialogFactory = Dialogs.DialogFactory;
            // requireActivity throws if the fragment is not attached to an activity when the value
            // arrives.
            FragmentActivity activity = misabexFeedFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            String title = misabexFeedFragment.getString(R.string.title_your_comment_deleted);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.title_your_comment_deleted)");
            String message = misabexFeedFragment.getString(R.string.dont_worry);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.dont_worry)");
            String okText = misabexFeedFragment.getString(R.string.alert_dialog_ok);
            Intrinsics.checkNotNullExpressionValue(okText, "getString(R.string.alert_dialog_ok)");
            // Both button listeners are shared no-op instances, so pressing either button runs no
            // extra code here.
            FeedPositiveDialogListener feedPositiveDialogListener = FeedPositiveDialogListener.instance;
            FeedNegativeDialogListener feedNegativeDialogListener = FeedNegativeDialogListener.instance;
            // The sixth argument is the default theme.
            dialogFactory.createConfirmDialog(activity, title, message, okText, "", DialogTheme.ThemeDefault.INSTANCE, feedPositiveDialogListener, feedNegativeDialogListener).show();
        }
    }
}
