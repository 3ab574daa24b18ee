/*
 * Takes a rotation in degrees as a Double and applies it, as a float, to every image device
 * attached to the session; other device types are skipped.
 */
package app.broadcast;

import com.amazonaws.ivs.broadcast.Device;
import com.amazonaws.ivs.broadcast.ImageDevice;
import com.amazonaws.ivs.broadcast.Session;
import com.amazonaws.ivs.broadcast.TypedLambda;

public final class HandsetRotationLambda implements TypedLambda {
    public final Session session;

    public HandsetRotationLambda(Session session) { this.session = session; }

    @Override public final void op(Object rotation) {
        Double degrees = (Double) rotation;
        // Holds the session's lock while walking session.devices, so the walk is serialized with
        // any other code that synchronizes on the session.
        synchronized (session) {
            float value = degrees.floatValue();
            for (Device device : session.devices) {
                if (device instanceof ImageDevice) {
                    Session.setHandsetRotation((ImageDevice) device, value);
                }
            }
        }
    }
}
