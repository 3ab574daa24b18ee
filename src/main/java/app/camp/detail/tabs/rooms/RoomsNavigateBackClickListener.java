/*
 * Dialog button handler that navigates back from the fragment: it finds the NavController that
 * hosts the fragment and passes it to JsonParser.goBackIfPresent, ignoring which button was
 * pressed.
 */
package app.camp.detail.tabs.rooms;

import android.content.DialogInterface;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.chat.listeners.JsonParser;

import com.selrevel.refactor.ixnenor.camp.detail.tabs.rooms.RoomsCampFragment;

public final class RoomsNavigateBackClickListener implements DialogInterface.OnClickListener {

    public final RoomsCampFragment fragment;

    public RoomsNavigateBackClickListener(RoomsCampFragment roomsCampFragment) {
        this.fragment = roomsCampFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RoomsCampFragment roomsCampFragment = this.fragment;
        // findNavController looks up the controller at click time and throws IllegalStateException
        // if the fragment is not inside a navigation host.
        NavController navController = NavHostFragment.findNavController(roomsCampFragment);
        JsonParser.goBackIfPresent(navController);
    }
}
