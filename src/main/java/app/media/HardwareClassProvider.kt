/*
 * Supplies the device's HardwareClass; HardwareClassDetector computes it at construction.
 */
package app.media

import com.fenriro.sdk.core.HardwareClass

interface HardwareClassProvider {
    fun getHardwareClass(): HardwareClass
}
