package app.bugreport.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.instabug.bug.view.reporting.ReportingFragment;

import app.media2.CoreUtils;

/**
 * BroadcastReceiver that refreshes the attachments of the bug reporting fragment
 * whenever a broadcast is received.
 */
public class AttachmentsRefreshReceiver extends BroadcastReceiver {
    public final ReportingFragment fragment;

    /**
     * Creates a new AttachmentsRefreshReceiver with the specified fragment.
     *
     * @param fragment The bug reporting fragment to notify of changes
     */
    public AttachmentsRefreshReceiver(ReportingFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Handles the received broadcast by refreshing attachments in the fragment.
     *
     * @param context The Context in which the receiver is running
     * @param intent The Intent being received
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        CoreUtils.logVerbose("IBG-BR", "Refreshing Attachments");
        // Skips the refresh once the fragment has lost its activity or has no a_4, so a broadcast
        // arriving after teardown only logs the message above.
        if (fragment.getActivity() != null && fragment.presenter != null) {
            ((ReportingPresenter) fragment.presenter).refreshAttachments();
        }
    }
}
