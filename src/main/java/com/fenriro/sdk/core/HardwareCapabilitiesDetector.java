/*
 * Loads the native core library on class initialisation so getAbi can run, and holds three static
 * tables that rate hardware as HardwareClass values. modelClasses is keyed by whole strings.
 * socClasses and gpuClasses are keyed by pairs of a vendor word and a number. findHardwareClass
 * scans a pair table and returns the class of the first entry whose two parts both occur,
 * case-insensitively, in the given string.
 */
package com.fenriro.sdk.core;

import android.text.TextUtils;
import android.util.Pair;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Class exposes methods for hardware capabilities detection on Android
 */
public class HardwareCapabilitiesDetector {

	static {
		// Runs the first time the class is initialised; if the library cannot be loaded,
		// System.loadLibrary throws UnsatisfiedLinkError and the class is unusable.
		System.loadLibrary("native-core-sdk");
	}

	/**
	 * Detects the native ABI of the device in native code.
	 *
	 * @return detected DeviceAbi enum
	 */
	public static native DeviceAbi getAbi();

	/**
	 * Keyed by whole strings rather than pairs, so this map does not fit findHardwareClass, which
	 * takes only pair maps.
	 */
	public static final Map<String, HardwareClass> modelClasses = new HashMap<>();
	public static final Map<Pair<String, String>, HardwareClass> socClasses = new HashMap<>();
	public static final Map<Pair<String, String>, HardwareClass> gpuClasses = new HashMap<>();

	static {
		// Per-model hardware class overrides
		modelClasses.put("SM-A105F", HardwareClass.PERF_C3_MEDIUM);
		modelClasses.put("SM-J260F", HardwareClass.PERF_C1_LOWEST);
		modelClasses.put("Redmi 6A", HardwareClass.PERF_C1_LOWEST);
		modelClasses.put("exynos7580", HardwareClass.PERF_C0_NOT_SUPPORTED);
		modelClasses.put("a5xelte", HardwareClass.PERF_C0_NOT_SUPPORTED);
		modelClasses.put("SM-A510F", HardwareClass.PERF_C0_NOT_SUPPORTED);
	}

	static {
		socClasses.put(new Pair<>("exynos", "8895"), HardwareClass.PERF_C4_HIGH);
		socClasses.put(new Pair<>("exynos", "9810"), HardwareClass.PERF_C4_HIGH);
		socClasses.put(new Pair<>("exynos", "9820"), HardwareClass.PERF_C4_HIGH);
		// Matching is by substring, so "990" counts inside any longer text that contains it, such
		// as a string naming exynos990.
		socClasses.put(new Pair<>("exynos", "990"), HardwareClass.PERF_C5_HIGHEST);
		socClasses.put(new Pair<>("kirin", "970"), HardwareClass.PERF_C4_HIGH);
		socClasses.put(new Pair<>("kirin", "980"), HardwareClass.PERF_C4_HIGH);
		socClasses.put(new Pair<>("kirin", "990"), HardwareClass.PERF_C5_HIGHEST);
	}

	static {
		gpuClasses.put(new Pair<>("adreno", "512"), HardwareClass.PERF_C4_HIGH);
		gpuClasses.put(new Pair<>("adreno", "530"), HardwareClass.PERF_C4_HIGH);
		gpuClasses.put(new Pair<>("adreno", "540"), HardwareClass.PERF_C4_HIGH);
		// Adds Adreno 610 through 639, thirty entries, all rated high.
		for (int gpu = 610; gpu < 640; gpu++) {
			gpuClasses.put(new Pair<>("adreno", Integer.toString(gpu)), HardwareClass.PERF_C4_HIGH);
		}
		gpuClasses.put(new Pair<>("adreno", "640"), HardwareClass.PERF_C5_HIGHEST);
		gpuClasses.put(new Pair<>("adreno", "650"), HardwareClass.PERF_C5_HIGHEST);
		gpuClasses.put(new Pair<>("mali", "g78"), HardwareClass.PERF_C5_HIGHEST);
	}

	public static boolean containsAllIgnoreCase(String text, String... parts) {
		// Null or empty text gives false even when no parts are passed; non-empty text with no
		// parts gives true.
		if (!TextUtils.isEmpty(text)) {
			// Lowercasing with Locale.ENGLISH keeps the comparison independent of the device
			// locale, which for example has different rules for the letter i in Turkish.
			String textLowerCase = text.toLowerCase(Locale.ENGLISH);
			for (String part : parts) {
				if (!textLowerCase.contains(part.toLowerCase(Locale.ENGLISH))) {
					return false;
				}
			}
			return true;
		}
		return false;
	}

	public static HardwareClass findHardwareClass(String vendorDeviceModelString, Map<Pair<String, String>, HardwareClass> partsToHardwareClass) {
		if (vendorDeviceModelString != null) {
			// HashMap iteration order is not defined, so when several pairs match one string,
			// which class comes back is not fixed.
			for (Map.Entry<Pair<String, String>, HardwareClass> entry : partsToHardwareClass.entrySet()) {
				Pair<String, String> parts = entry.getKey();
				if (containsAllIgnoreCase(vendorDeviceModelString, parts.first, parts.second)) {
					return entry.getValue();
				}
			}
		}
		// Null means either a null input string or no matching entry.
		return null;
	}
}
