/*
 * Dialog button handler that asks the fragment's view model to disconnect the viewer whose id was
 * captured at construction. The dialog and the pressed button are ignored, so any button it is
 * attached to triggers the disconnect.
 */
package app.stream.listeners2;

import android.content.DialogInterface;

import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment;

public final class DisconnectViewerClickListener implements DialogInterface.OnClickListener {
    public final ViewPagerStreamViewItemFragment fragment;
    public final int viewerId;

    public DisconnectViewerClickListener(ViewPagerStreamViewItemFragment fragment, int viewerId) {
        this.fragment = fragment;
        this.viewerId = viewerId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.getViewModel().disconnectViewer(viewerId);
    }
}
