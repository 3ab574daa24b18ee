/*
 * Answers whether a requested number of bytes fits in the memory the system reports as available,
 * counting only 70% of it. Subclasses supply the byte count and call this check from their
 * isConditionMet.
 */
package predicate.memory;

import android.app.ActivityManager;

import app.media2.CoreUtils;

public abstract class MemoryAvailablePredicate extends Predicate2 {


    /**
     * The check is strict. With availMem at 1000 bytes the usable amount is 700, so 699 passes and
     * 700 fails.
     */
    public boolean isMemoryAvailable(long minNumberOfBytesNeeded) {
        ActivityManager manager;
        long currentFreeAvailableMemoryBytes;
        // A null context gives false and logs a warning, so an unset context always reads as not
        // enough memory.
        if (this.context != null) {
            ActivityManager.MemoryInfo memoryInfo;
            currentFreeAvailableMemoryBytes = 0;
            manager = (ActivityManager) this.context.getSystemService("activity");
            memoryInfo = new ActivityManager.MemoryInfo();
            // If the service lookup returns null, usable memory stays 0, so any non-negative
            // request fails.
            if (manager != null) {
                manager.getMemoryInfo(memoryInfo);
                // only 70% of the available memory is counted as usable
                currentFreeAvailableMemoryBytes = (memoryInfo.availMem * 70) / 100;
            }
            return (minNumberOfBytesNeeded < currentFreeAvailableMemoryBytes);
        } else {
            CoreUtils.logWarning("MemoryAvailablePredicate", "isMemoryAvailable is returning false due to a null context reference");
            return false;
        }
    }

}
