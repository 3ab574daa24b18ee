/*
 * Classifies the device into a HardwareClass once, inside the constructor, and stores it for
 * getHardwareClass. A GlContextThread is made ready first so that its renderer string can be read.
 * Lookups then run in order: modelClasses against four Build fields, socClasses against
 * Build.HARDWARE, gpuClasses against the renderer string, and finally a rule based on ABI ordinal
 * and core count that may scan /proc/cpuinfo.
 */
package app.media

import android.os.Build
import android.util.Log
import com.fenriro.sdk.core.HardwareCapabilitiesDetector
import com.fenriro.sdk.core.HardwareClass
import java.io.File
import java.util.Locale
import java.util.Scanner

/**
 * Hardware detector that determines device performance class.
 */
class HardwareClassDetector : HardwareClassProvider {
    /**
     * Hardware class result from the initial detection.
     */
    @JvmField
    var hardwareClass: HardwareClass

    /**
     * The whole detection runs synchronously during construction, so the result is assigned before
     * any method can be called.
     */
    init {
        // Use GlContextThread to get the GL renderer string
        val glContextThread = GlContextThread()
        // The GL thread is started and awaited only when isReady is false, so handler and renderer
        // are read after the thread is ready.
        if (!glContextThread.isReady) {
            glContextThread.start()
            glContextThread.waitUntilReady()
        }
        // This unchecked cast throws ClassCastException if the thread's handler is of any other
        // type.
        val handler = glContextThread.handler as GlContextThread.GlContextHandler
        handler.sendEmptyMessage(0)
        // The renderer string is used below as the key for the gpuClasses lookup and is also
        // logged.
        val renderer = glContextThread.renderer

        // Run all hardware detection logic
        hardwareClass = run {
            // PERF_C2_LOW, held as boardClass, is the fallback for ABI ordinal 0 with 8 or more
            // cores and for ordinal 1 with fewer than 8 cores.
            val boardClass = HardwareClass.PERF_C2_LOW
            val hardwareClass1_lowest = HardwareClass.PERF_C1_LOWEST
            val hardwareClass0_no_support = HardwareClass.PERF_C0_NOT_SUPPORTED
            val abi = HardwareCapabilitiesDetector.getAbi()
            val cores = Runtime.getRuntime().availableProcessors()
            Log.d("HardwareCapDetector",
                "Hardware.BOARD = " + Build.BOARD)
            Log.d("HardwareCapDetector",
                "Hardware.HARDWARE = " + Build.HARDWARE)
            Log.d("HardwareCapDetector",
                "Hardware.DEVICE = " + Build.DEVICE)
            Log.d("HardwareCapDetector",
                "Hardware.MODEL = " + Build.MODEL)
            Log.d("HardwareCapDetector",
                "Hardware.MANUFACTURER = " + Build.MANUFACTURER)
            Log.d("HardwareCapDetector",
                "Hardware.BRAND = " + Build.BRAND)
            Log.d("HardwareCapDetector",
                "Hardware.ABI = " + abi.toString())
            Log.d("HardwareCapDetector",
                "Hardware.Cores = " + cores)
            Log.d("HardwareCapDetector",
                "Hardware.Renderer = " + renderer)
            var hardwareClass: HardwareClass? = null
            // The first entry whose key matches HARDWARE, BOARD, DEVICE or MODEL wins, so the
            // iteration order of modelClasses decides between overlapping keys.
            for (entry: Map.Entry<String, HardwareClass> in HardwareCapabilitiesDetector.modelClasses.entries) {
                if (HardwareCapabilitiesDetector.containsAllIgnoreCase(
                        Build.HARDWARE,
                        entry.key
                    ) || HardwareCapabilitiesDetector.containsAllIgnoreCase(
                        Build.BOARD,
                        entry.key
                    ) || HardwareCapabilitiesDetector.containsAllIgnoreCase(
                        Build.DEVICE,
                        entry.key
                    ) || HardwareCapabilitiesDetector.containsAllIgnoreCase(
                        Build.MODEL,
                        entry.key
                    )
                ) {
                    hardwareClass = entry.value
                    break
                }
            }
            // Each later lookup runs only when every earlier one found nothing: the SoC table is
            // checked by Build.HARDWARE, then the GPU table by the renderer string.
            if (hardwareClass == null) {
                hardwareClass =
                    HardwareCapabilitiesDetector.findHardwareClass(
                        Build.HARDWARE,
                        HardwareCapabilitiesDetector.socClasses
                    )
                if (hardwareClass == null) {
                    hardwareClass = HardwareCapabilitiesDetector.findHardwareClass(
                        renderer,
                        HardwareCapabilitiesDetector.gpuClasses
                    )
                    if (hardwareClass == null) {
                        // Fall back to the ABI and the core count
                        when (abi.ordinal) {
                            // For ordinal 0, fewer than 4 cores is unsupported, 4 to 7 cores
                            // depends on the cpuinfo scan, and 8 or more cores gets PERF_C2_LOW.
                            0 -> if (cores < 4) {
                                hardwareClass = hardwareClass0_no_support
                            } else if (cores < 8) {
                                // Look for an ARMv8 / aarch64 CPU in '/proc/cpuinfo'
                                var isArm64 = false
                                try {
                                    // The scan stops at the first matching line; use closes the
                                    // Scanner even when reading throws.
                                    Scanner(File("/proc/cpuinfo")).use { scanner ->
                                        while (scanner.hasNextLine()) {
                                            val nextLine = scanner.nextLine().lowercase(Locale.ENGLISH)
                                            // This is a lowercase substring test: "CPU
                                            // architecture: 8" matches and "CPU architecture: 7"
                                            // does not, but any line containing cpu, architecture
                                            // and an 8 anywhere also matches.
                                            if (nextLine.contains("cpu") && nextLine.contains("architecture") && nextLine.contains(
                                                    "8"
                                                )
                                            ) {
                                                isArm64 = true
                                                break
                                            }
                                            if (nextLine.contains("processor") && nextLine.contains("aarch64")) {
                                                isArm64 = true
                                                break
                                            }
                                        }
                                    }
                                } catch (ex: Exception) {
                                    // A read failure is only logged; isArm64 stays false, so the
                                    // device falls to PERF_C0_NOT_SUPPORTED.
                                    Log.e(
                                        "HardwareCapDetector",
                                        Log.getStackTraceString(ex)
                                    )
                                }
                                hardwareClass =
                                    if (isArm64) hardwareClass1_lowest else hardwareClass0_no_support
                            } else {
                                hardwareClass = boardClass
                            }

                            1 -> hardwareClass =
                                if (cores < 8) {
                                    boardClass
                                } else {
                                    HardwareClass.PERF_C3_MEDIUM
                                }

                            2, 3 -> hardwareClass =
                                hardwareClass1_lowest

                            else -> hardwareClass = hardwareClass0_no_support
                        }
                    }
                }
            }
            // This cannot throw, because every lookup path stops at a non-null class and every
            // fallback branch assigns one.
            hardwareClass!!
        }
        Log.d("HardwareCapDetector",
            "Hardware.Class = " + hardwareClass)
    }

    /**
     * Returns the stored field without re-running detection.
     */
    override fun getHardwareClass(): HardwareClass {
        return hardwareClass
    }
}
