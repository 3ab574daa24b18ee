/*
 * Dialog button handler that closes the stream view using the reason and details captured at
 * construction. It sets RESULT_OK on the host activity, reports the close, sends the close reason
 * and finishes the activity, in that order.
 */
package app.stream.listeners2;

import android.app.Activity;
import android.content.DialogInterface;

import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment;

public final class ReasonDialogClickListener implements DialogInterface.OnClickListener {
    public final ViewPagerStreamViewItemFragment fragment;
    public final String reason;
    public final String details;

    public ReasonDialogClickListener(ViewPagerStreamViewItemFragment fragment, String reason, String details) {
        this.fragment = fragment;
        this.reason = reason;
        this.details = details;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // setResult must come before finish for the caller to receive RESULT_OK; requireActivity
        // throws IllegalStateException once the fragment is detached.
        fragment.requireActivity().setResult(Activity.RESULT_OK);
        fragment.reportStreamClose(reason, details);
        fragment.sendCloseReason(reason, details);
        fragment.requireActivity().finish();
    }
}
