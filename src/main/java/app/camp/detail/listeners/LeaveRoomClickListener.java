/*
 * Click handler that decides whether leaving needs confirmation. It registers the fragment's room
 * receiver for the "checked" action, then synchronously broadcasts "check" through the local
 * broadcast manager before reading the fragment's room flag. When the flag is set, a yes/no dialog
 * is shown whose positive button runs a fragment factory action; otherwise openIxneNor is called
 * directly.
 */
package app.camp.detail.listeners;

import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selrevel.R;
import com.selrevel.refactor.ixnenor.camp.detail.CampDetailFragment;
import com.selrevel.refactor.ixnenor.camp.detail.CampDetailFragmentFactoryAction;

import app.dialog.Dialogs;

public final class LeaveRoomClickListener implements View.OnClickListener {

    public final CampDetailFragment fragment;

    public LeaveRoomClickListener(CampDetailFragment campDetailFragment) {
        this.fragment = campDetailFragment;
    }

    @Override
    public final void onClick(View it) {
        CampDetailFragment campDetailFragment = this.fragment;
        // Registering before sending lets a "checked" reply produced while "check" is handled
        // reach the room receiver.
        LocalBroadcastManager.getInstance(campDetailFragment.requireContext()).registerReceiver(campDetailFragment.getRoomReceiver(), new IntentFilter("checked"));
        LocalBroadcastManager.getInstance(campDetailFragment.requireContext()).sendBroadcastSync(new Intent("check"));
        // sendBroadcastSync has already returned here, so the flag reflects any synchronous reply.
        if (campDetailFragment.getRoomUpdated()) {
            CampDetailFragmentFactoryAction positiveListener = new CampDetailFragmentFactoryAction(campDetailFragment);
                        FragmentActivity activity = campDetailFragment.requireActivity();
            String title = campDetailFragment.requireContext().getString(R.string.title_leave_room_direct_voice);
            String description = campDetailFragment.requireContext().getString(R.string.description_leave_room_direct_voice);
            String positiveText = campDetailFragment.requireContext().getString(R.string.yes);
            String negativeText = campDetailFragment.requireContext().getString(R.string.no);
            // Mask 32: the sixth argument takes its default value.
            Dialogs.DialogFactory.createConfirmDialog(activity, title, description, positiveText, negativeText, null, new ConfirmDialogListener(positiveListener), CampDetailNoOpDialogListener.INSTANCE).show();
            // Returning here keeps openIxneNor for the no-confirmation path only.
            return;
        }
        campDetailFragment.openIxneNor();
    }
}
