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

    public final void onChanged(Object joinSuccess) {
        LantaRenWithServiceFragment lantaRenWithServiceFragment = this.fragment;
        Boolean joined = (Boolean) joinSuccess;
        Intrinsics.checkNotNullParameter(lantaRenWithServiceFragment, "this$0");
        Boolean currentJoinSuccess = (Boolean) lantaRenWithServiceFragment.getLantaRenViewModel().getJoinSuccess().getValue();
        // joinSuccess must already hold a value, or this throws. The UI is set up before the
        // service starts.
        Intrinsics.checkNotNull(currentJoinSuccess);
        if (currentJoinSuccess.booleanValue()) {
            lantaRenWithServiceFragment.setUpRoomUi();
            lantaRenWithServiceFragment.startVoiceService(lantaRenWithServiceFragment.getSessionUser().getId());
        }
    }

    public StageStateObserver(LantaRenWithServiceFragment lantaRenWithServiceFragment) {
        this.fragment = lantaRenWithServiceFragment;
    }
}
