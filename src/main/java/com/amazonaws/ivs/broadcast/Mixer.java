package com.amazonaws.ivs.broadcast;

import java.util.HashMap;
import java.util.Map;

/**
 * A session's mixer: binds devices to named slots of the composition. The native compositor is
 * not available here (not served), so only the bindings are kept.
 */
public class Mixer {
    private final long handle;
    private final Runnable checkThread;
    private final Map<String, String> bindings = new HashMap<>();

    public Mixer(long handle, Runnable checkThread) {
        this.handle = handle;
        this.checkThread = checkThread;
    }

    /**
     * Binds the device to the slot with the given name, replacing its earlier binding.
     */
    public synchronized boolean bind(Device device, String slotName) {
        checkThread.run();
        bindings.put(device.getDescriptor().urn, slotName);
        return true;
    }

    /**
     * Takes the device out of its slot; a device that is not bound is left as it is.
     */
    public synchronized boolean unbind(Device device) {
        checkThread.run();
        return bindings.remove(device.getDescriptor().urn) != null;
    }

    /**
     * @return the name of the slot the device is bound to, or null when it is not bound.
     */
    public synchronized String getDeviceBinding(Device device) {
        return bindings.get(device.getDescriptor().urn);
    }

    public synchronized void release() {
        bindings.clear();
    }
}
