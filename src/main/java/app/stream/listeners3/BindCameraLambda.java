/*
 * Callback that binds a given device to the mixer slot named "camera" in the broadcast session
 * captured at construction.
 */
package app.stream.listeners3;

import com.amazonaws.ivs.broadcast.BroadcastSession;
import com.amazonaws.ivs.broadcast.Device;
import com.amazonaws.ivs.broadcast.Mixer;
import com.amazonaws.ivs.broadcast.TypedLambda;

import kotlin.jvm.internal.Intrinsics;

public final class BindCameraLambda implements TypedLambda<Device> {
    public final BroadcastSession session;

    public BindCameraLambda(BroadcastSession broadcastSession) {
        this.session = broadcastSession;
    }

    @Override
    public final void op(Device device) {
        BroadcastSession broadcastSession = this.session;
        Intrinsics.checkNotNullParameter(broadcastSession, "$this_apply");
        // If the session has no mixer yet, the device is left unbound and no error is raised.
        Mixer mixer = broadcastSession.getMixer();
        if (mixer != null) {
            mixer.bind(device, "camera");
        }
    }
}
