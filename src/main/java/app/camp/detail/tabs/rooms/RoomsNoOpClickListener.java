package app.camp.detail.tabs.rooms;

import android.content.DialogInterface;

/**
 * One shared stateless instance serves every rooms dialog whose button only closes the dialog.
 */
public final class RoomsNoOpClickListener implements DialogInterface.OnClickListener {

    public static final RoomsNoOpClickListener instance = new RoomsNoOpClickListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Nothing to do; the dialog just closes.
    }
}
