package com.amazonaws.ivs.broadcast;

/**
 * Notified when devices are added to or removed from the system.
 */
public interface DevicesChangedCallback {
    /**
     * DeviceDiscovery's implementation ignores these arrays and re-lists all devices.
     */
    void devicesAdded(Device.Descriptor[] devices);
    void devicesRemoved(Device.Descriptor[] devices);
}
