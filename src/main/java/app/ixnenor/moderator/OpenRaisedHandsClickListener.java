/*
 * Navigates from the moderator options sheet to the raised-hands sheet. It forwards the room name,
 * the selected user and the raised-hand users from the sheet's own navigation arguments in a
 * bundle. The user is stored as Parcelable or as Serializable, depending on which interface
 * AgoraUser implements.
 */
package app.ixnenor.moderator;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.selrevel.R;
import com.selrevel.refactor.ixnenor.moderatoroptions.ModeratorOptionsBottomSheet;
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser;


import java.io.Serializable;

import kotlin.TuplesKt;

/*
 * Navigation to raised hand users screen
 */
public final class OpenRaisedHandsClickListener implements View.OnClickListener {

    public final ModeratorOptionsBottomSheet sheet;

    public OpenRaisedHandsClickListener(ModeratorOptionsBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View v) {
        NavController controller = NavHostFragment.findNavController(sheet);
        String roomName = sheet.getNavArgs().getRoomName();
        AgoraUser user = sheet.getNavArgs().getUser();
        AgoraUser[] raisedHandUsers = sheet.getNavArgs().getRaisedHandUsers();

        // Arguments for the raised hand bottom sheet
        Bundle bundle = BundleKt.bundleOf(TuplesKt.to("roomName", roomName));
        // The interface check runs at run time, and Parcelable wins when AgoraUser implements
        // both.
        if (Parcelable.class.isAssignableFrom(AgoraUser.class)) {
            bundle.putParcelable("user", user);
        } else {
            if (!Serializable.class.isAssignableFrom(AgoraUser.class)) {
                // A user that is neither Parcelable nor Serializable cannot go into a bundle, so
                // navigation is aborted with this exception.
                throw new UnsupportedOperationException(AgoraUser.class.getName()
                        + " must implement Parcelable or Serializable or must be an Enum.");
            }
            bundle.putSerializable("user", (Serializable) (Object) user);
        }
        // The array is stored as-is under its own key, next to the room name and the user.
        bundle.putParcelableArray("raisedHandUsers", raisedHandUsers);

        // No navigation options or navigator extras are passed, so the action id alone decides the
        // destination and its transition.
        controller.navigate(
                R.id.action_moderatorOptionsBottomSheet_to_raisedHandBottomSheet,
                bundle,
                null,
                null
            );
    }
}
