/*
 * Navigates to a history destination for the current room when the room name is clicked. The
 * room's name is passed as the only argument through LantaRenToLoveHistoryDirections and
 * JsonParser.navigateIfPresent.
 */
package app.lantaren.listeners;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment;

import app.chat.listeners.JsonParser;

import kotlin.jvm.internal.Intrinsics;

public final class RoomNameClickListener implements View.OnClickListener {
    public final LantaRenWithServiceFragment fragment;

    public final void onClick(View view) {
        LantaRenWithServiceFragment lantaRenWithServiceFragment = this.fragment;
        Intrinsics.checkNotNullParameter(lantaRenWithServiceFragment, "this$0");
        Intrinsics.checkParameterIsNotNull(lantaRenWithServiceFragment, "$this$findNavController");
        // Throws IllegalStateException if the fragment is not inside a navigation host.
        NavController findNavController = NavHostFragment.findNavController(lantaRenWithServiceFragment);
        Intrinsics.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");
        String name = lantaRenWithServiceFragment.getRoom().getName();
        // A null room name makes this check throw, so no navigation is attempted. The name is read
        // at click time, so the current room is always used.
        Intrinsics.checkNotNullParameter(name, "roomName");
        LantaRenToLoveHistoryDirections lantaRenToLoveHistoryDirections = new LantaRenToLoveHistoryDirections(name);
        JsonParser.navigateIfPresent(findNavController, lantaRenToLoveHistoryDirections);
    }

    public RoomNameClickListener(LantaRenWithServiceFragment lantaRenWithServiceFragment) {
        this.fragment = lantaRenWithServiceFragment;
    }
}
