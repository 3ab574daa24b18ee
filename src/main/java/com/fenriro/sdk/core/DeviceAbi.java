package com.fenriro.sdk.core;

import androidx.annotation.Keep;

/** The native ABI of the device, as HardwareCapabilitiesDetector.getAbi detects it */
@Keep
public enum DeviceAbi
{
	ARMEABI_V7A,
	ARM64_V8A,
	X86,
	X86_64
}
