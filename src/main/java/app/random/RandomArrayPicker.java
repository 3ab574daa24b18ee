/*
 * Picks a random element of the array the supplier returns, drawing the index from its own
 * LcgRandom.
 */
package app.random;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RandomArrayPicker<T> implements SeedableRandom {

    public Function0<T[]> arraySupplier;

    /**
     * Mask 1 seeds this from System.nanoTime(), so picks vary per run until setSeed fixes the
     * sequence.
     */
    public final LcgRandom random = new LcgRandom(0L, 1);

    @Override
    public void setSeed(long seed) {
        this.random.seed = seed;
    }

    public final T pick() {
        LcgRandom lcgRandom = this.random;
        // The supplier runs on every pick; an empty array makes nextInt(0) throw
        // ArithmeticException.
        T[] array = this.arraySupplier.invoke();
        Objects.requireNonNull(lcgRandom);
        Intrinsics.checkNotNullParameter(array, "from");
        return array[lcgRandom.nextInt(array.length)];
    }

    public RandomArrayPicker(Function0<T[]> function0) {
        Intrinsics.checkNotNullParameter(function0, "list");
        this.arraySupplier = function0;
    }
}
