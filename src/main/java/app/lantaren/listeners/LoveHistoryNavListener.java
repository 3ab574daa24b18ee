/*
 * Navigates from this room screen to the love history screen, passing the room's name in a bundle
 * under "roomName". The NavController is found from the fragment through NavHostFragment.
 */
package app.lantaren.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.selrevel.R;
import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment;

public final class LoveHistoryNavListener implements View.OnClickListener {
    public final LantaRenWithServiceFragment fragment;

    @Override
    public final void onClick(View view) {
        LantaRenWithServiceFragment this$0 = this.fragment;
        a0.l.b.f.i(this$0, "this$0");
        a0.l.b.f.j(this$0, "$this$findNavController");
        NavController controller = NavHostFragment.findNavController(this$0);
        a0.l.b.f.e(controller, "NavHostFragment.findNavController(this)");
        String roomName = this$0.getRoom().getName();
        a0.l.b.f.i(roomName, "roomName");
        a0.l.b.f.i(roomName, "roomName");
        Bundle bundle = new Bundle();
        bundle.putString("roomName", roomName);
        // navigate uses the action id with the bundle as destination arguments, and passes no nav
        // options or navigator extras.
        controller.navigate(R.id.action_lantaRenFragment_to_loveHistoryRoomFragment, bundle, null, null);
    }

    public LoveHistoryNavListener(LantaRenWithServiceFragment fragment) {
        this.fragment = fragment;
    }
}
