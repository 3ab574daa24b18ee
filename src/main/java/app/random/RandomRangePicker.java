/*
 * Returns a random int within the inclusive range the supplier gives at each pick, computed as
 * nextInt(last - first + 1) + first, so a range of 3..5 yields 3, 4 or 5.
 */
package app.random;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public final class RandomRangePicker implements SeedableRandom {

    public Function0<IntRange> rangeSupplier;

    public final LcgRandom random = new LcgRandom(0L, 1);

    @Override
    public void setSeed(long seed) {
        this.random.seed = seed;
    }

    public RandomRangePicker(Function0<IntRange> range) {
        Intrinsics.checkNotNullParameter(range, "range");
        this.rangeSupplier = range;
    }

    public final int pick() {
        return this.random.nextInt(this.rangeSupplier.invoke());
    }
}
