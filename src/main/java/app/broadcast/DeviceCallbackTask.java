/*
 * Pairs a callback with a device as a Runnable, so the callback can be queued on an executor or
 * handler and later called with that device.
 */
package app.broadcast;

import com.amazonaws.ivs.broadcast.Device;
import com.amazonaws.ivs.broadcast.TypedLambda;

public final class DeviceCallbackTask implements Runnable {
    public final TypedLambda callback;
    public final Device device;

    public DeviceCallbackTask(TypedLambda callback, Device device) {
        this.callback = callback;
        this.device = device;
    }

    @Override public final void run() {
        callback.op(device);
    }
}
