/*
 * Asks for free memory in proportion to a size, given directly as a count or taken from a string's
 * length.
 */
package predicate.memory;

public class SizedMemoryPredicate extends MemoryAvailablePredicate {
    public final long threshold;


    public SizedMemoryPredicate(long minBytesExpectedOutput) {
        this.threshold = minBytesExpectedOutput;

    }

    /**
     * A null string counts as length 0, so the condition then always holds.
     */
    public SizedMemoryPredicate(String input) {
        long stringLength;
        if (input != null) {
            stringLength = input.length();
        } else {
            stringLength = 0;
        }
        this.threshold = stringLength;
    }

    @Override
    public boolean isConditionMet() {
        // A zero threshold is met without querying memory.
        if (threshold == 0) {
            return true;
        } else {
            // For example, a threshold of 100 requires 240 bytes.
            return this.isMemoryAvailable(40 + (2 * threshold));
        }
    }
}
