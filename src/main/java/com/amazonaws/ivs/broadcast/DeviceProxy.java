/*
 * Stands in as a Device for a native object known only by its handle. Each proxy takes a
 * process-wide sequence number as its tag, builds its descriptor from that tag and its type, and
 * treats the lifecycle calls as no-ops.
 */
package com.amazonaws.ivs.broadcast;

import java.util.concurrent.atomic.AtomicInteger;


public class DeviceProxy extends Device {

    private final long handle;
    private final String tag;
    private final Descriptor.DeviceType deviceType;

    /**
     * Shared by all proxies; getAndIncrement hands each constructor call the next value, so the
     * first proxy gets tag "0" and the next gets "1".
     */
    public static AtomicInteger deviceID = new AtomicInteger();

    public DeviceProxy(long handle, Descriptor.DeviceType type) {
        this.handle = handle;
        this.deviceType = type;
        tag = Integer.toString(deviceID.getAndIncrement());
    }

    @Override
    public Descriptor getDescriptor() {
        // A new Descriptor is built on every call, so edits a caller makes to a returned one are
        // not kept; tag "3" gives urn "DeviceProxy:3".
        Descriptor descriptor = new Descriptor();
        descriptor.deviceId = tag;
        descriptor.urn = "DeviceProxy:" + tag;
        if (deviceType == Device.Descriptor.DeviceType.USER_AUDIO) {
            descriptor.streams = new Descriptor.StreamType[]{Descriptor.StreamType.PCM};
            descriptor.friendlyName = "Audio Device Proxy";
        } else if (deviceType == Device.Descriptor.DeviceType.USER_IMAGE) {
            descriptor.streams = new Descriptor.StreamType[]{Descriptor.StreamType.IMAGE};
            descriptor.friendlyName = "Image Device Proxy";
        }
        // Types other than USER_AUDIO and USER_IMAGE skip both branches, so streams and
        // friendlyName are not set by this method.
        descriptor.position = Descriptor.Position.UNKNOWN;
        descriptor.type = deviceType;

        return descriptor;
    }

    @Override
    public void setCheckThread(TypedLambda<Boolean> checkThreadLambda) {
        // intentionally ignore for proxies
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public int open() {
        return 0; //no-op for proxy
    }

    @Override
    public void invalidate() {
        // no-op for proxy
    }

    @Override
    public long getHandle() {
        return handle;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public void setRotation(float rotation) {

    }
}
