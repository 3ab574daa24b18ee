package com.fenriro.sdk.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the video SDK's native-core-sdk, which can't be had: under Robolectric the
 * detector's loadLibrary is a no-op (the class is instrumented for this shadow) and getAbi answers
 * the ABI of the CPU the JVM runs on. Registered for every test in robolectric.properties, since
 * the SDK's Koin builds HardwareClassDetector when it starts (VideoCreationActivity).
 */
@Implements(HardwareCapabilitiesDetector.class)
public class ShadowHardwareCapabilitiesDetector {

    @Implementation
    protected static DeviceAbi getAbi() {
        String arch = System.getProperty("os.arch", "");
        if (arch.equals("aarch64") || arch.equals("arm64")) return DeviceAbi.ARM64_V8A;
        if (arch.startsWith("arm")) return DeviceAbi.ARMEABI_V7A;
        if (arch.equals("amd64") || arch.equals("x86_64")) return DeviceAbi.X86_64;
        return DeviceAbi.X86;
    }
}
