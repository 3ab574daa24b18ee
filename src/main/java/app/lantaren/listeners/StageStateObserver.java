package app.lantaren.listeners;

import androidx.lifecycle.Observer;

import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sets up the room UI and starts the voice service for the session user whenever a change arrives
 * while the view model's joinSuccess is true.
 */
public final class StageStateObserver implements Observer {
    public final LantaRenWithServiceFragment fragment;

    public final void onChanged(Object obj) {
        LantaRenWithServiceFragment lantaRenWithServiceFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(lantaRenWithServiceFragment, "this$0");
        Boolean bool2 = (Boolean) lantaRenWithServiceFragment.getLantaRenViewModel().getJoinSuccess().getValue();
        // joinSuccess must already hold a value, or this throws. The UI is set up before the
        // service starts.
        Intrinsics.checkNotNull(bool2);
        if (bool2.booleanValue()) {
            lantaRenWithServiceFragment.setUpRoomUi();
            lantaRenWithServiceFragment.startVoiceService(lantaRenWithServiceFragment.getSessionUser().getId());
        }
    }

    public StageStateObserver(LantaRenWithServiceFragment lantaRenWithServiceFragment) {
        this.fragment = lantaRenWithServiceFragment;
    }
}
