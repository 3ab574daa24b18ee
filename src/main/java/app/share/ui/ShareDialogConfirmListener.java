/*
 * Ends the share flow from a dialog button by returning a flagged result to whatever started the
 * host activity. The button index is ignored.
 */
package app.share.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.selrevel.refactor.selrevel.share.ShareContentConversationFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * On confirm, finishes the host activity with RESULT_OK and a ShowDialog=true extra. If the
 * fragment has no activity, nothing happens.
 */
public final class ShareDialogConfirmListener implements DialogInterface.OnClickListener {
    public final ShareContentConversationFragment fragment;

    public ShareDialogConfirmListener(ShareContentConversationFragment shareContentConversationFragment) {
        this.fragment = shareContentConversationFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Typed as Fragment because only getActivity is needed from it.
        Fragment shareContentConversationFragment = this.fragment;
        Intrinsics.checkNotNullParameter(shareContentConversationFragment, "this$0");
        // getActivity, not requireActivity, is used, so a detached fragment returns quietly
        // instead of throwing.
        Activity activity = shareContentConversationFragment.getActivity();
        if (activity != null) {
            Intent intent = new Intent();
            intent.putExtra("ShowDialog", true);
            // The result must be set before finish for the caller to receive RESULT_OK and the
            // ShowDialog extra.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
