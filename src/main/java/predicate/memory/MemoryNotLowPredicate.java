/*
 * A condition that holds when the context is set and CoreUtils does not report low memory for it.
 * A null context logs a warning and fails.
 */
package predicate.memory;

import app.media2.CoreUtils;

public class MemoryNotLowPredicate extends Predicate2 {
    @Override
    public boolean isConditionMet() {
        if (this.context != null) {
            return !CoreUtils.isLowMemory(context);
        } else {
            CoreUtils.logWarning("IBG-Core", "MemoryNotLow Predicate is returning false due to a null context reference");
            return false;
        }
    }
}
