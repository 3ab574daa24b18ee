/*
 * Binds a device into a named slot on the session's mixer, then hands the same device to an
 * optional next callback, so device steps can be chained into one callback.
 */
package app.broadcast;

import com.amazonaws.ivs.broadcast.Device;
import com.amazonaws.ivs.broadcast.Session;
import com.amazonaws.ivs.broadcast.TypedLambda;

public final class BindDeviceLambda implements TypedLambda {
    public final Session session;
    public final String mixerName;
    public final TypedLambda next;

    public BindDeviceLambda(Session session, String mixerName, TypedLambda next) {
        this.session = session;
        this.mixerName = mixerName;
        this.next = next;
    }

    @Override public final void op(Object deviceObject) {
        Device device = (Device) deviceObject;
        // A null name skips the bind but still runs the rest of the chain.
        if (mixerName != null) {
            session.getMixer().bind(device, mixerName);
        }
        if (next != null) {
            next.op(device);
        }
    }
}
