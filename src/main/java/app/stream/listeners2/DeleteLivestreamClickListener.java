/*
 * Dialog button handler that asks the fragment's view model to delete the livestream whose id was
 * captured at construction. The dialog and the pressed button are ignored, so any button this
 * listener is set on performs the delete.
 */
package app.stream.listeners2;

import android.content.DialogInterface;

import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment;

public final class DeleteLivestreamClickListener implements DialogInterface.OnClickListener {
    public final ViewPagerStreamViewItemFragment fragment;
    public final int livestreamId;

    public DeleteLivestreamClickListener(ViewPagerStreamViewItemFragment fragment, int livestreamId) {
        this.fragment = fragment;
        this.livestreamId = livestreamId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.getViewModel().deleteLivestream(livestreamId);
    }
}
