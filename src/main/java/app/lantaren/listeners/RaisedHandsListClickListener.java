/*
 * Opens the raised-hands list on click. The room name, the session user and the room's audience
 * users are read from the fragment at click time, wrapped in RaisedHandsListArgs and passed to
 * JsonParser.navigateIfPresent with the fragment's NavController, so the list shows the audience
 * as it is at that moment.
 */
package app.lantaren.listeners;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.chat.listeners.JsonParser;

import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment;
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser;

import kotlin.jvm.internal.Intrinsics;

public final class RaisedHandsListClickListener implements View.OnClickListener {
    public final LantaRenWithServiceFragment fragment;

    public RaisedHandsListClickListener(LantaRenWithServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        LantaRenWithServiceFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // findNavController throws if the fragment is not inside a navigation host, which stops
        // the click before anything is read from the room.
        NavController controller = NavHostFragment.findNavController(fragment);
        Intrinsics.checkNotNullExpressionValue(controller, "NavHostFragment.findNavController(this)");
        String roomName = fragment.getRoom().getName();
        AgoraUser user = fragment.getSessionUser();
        // toArray with a zero-length array allocates one of the list's size, so an empty audience
        // yields an empty array, not null.
        AgoraUser[] raisedHandUsers = (AgoraUser[]) fragment.getRoom().getAudience_users().toArray(new AgoraUser[0]);
        // These checks throw on a null room name or session user before any navigation is
        // attempted.
        Intrinsics.checkNotNullParameter(roomName, "roomName");
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(raisedHandUsers, "raisedHandUsers");
        JsonParser.navigateIfPresent(controller, new RaisedHandsListArgs(roomName, user, raisedHandUsers));
    }
}
