/*
 * Dialog button handler that, when built with showBack set, hands the camp detail fragment's
 * navigation controller to JsonParser.goBackIfPresent.
 */
package app.camp.detail.listeners;

import android.content.DialogInterface;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.selrevel.refactor.ixnenor.camp.detail.CampDetailFragment;

import app.chat.listeners.JsonParser;

public final class CampDetailNavigateBackListener implements DialogInterface.OnClickListener {

    public final boolean showBack;
    public final CampDetailFragment fragment;

    public CampDetailNavigateBackListener(boolean showBack, CampDetailFragment  fragment ) {
        this.showBack = showBack;
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With showBack false this listener does nothing on click.
        if (showBack) {
            // findNavController looks up the controller hosting this fragment and throws
            // IllegalStateException if there is none.
            NavController navController = NavHostFragment.findNavController(fragment);
            JsonParser.goBackIfPresent(navController);
        }
    }
}
