/*
 * Picks a random element of the list the supplier returns on each call, via LcgRandom.pick; it is
 * seeded from System.nanoTime() until setSeed, and an empty list makes nextInt(0) throw
 * ArithmeticException.
 */
package app.random;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RandomListPicker<T> implements SeedableRandom {

    public Function0<? extends List<? extends T>> listSupplier;

    public final LcgRandom random = new LcgRandom(0L, 1);

    @Override
    public void setSeed(long seed) {
        this.random.seed = seed;
    }

    public RandomListPicker(Function0<? extends List<? extends T>> function0) {
        Intrinsics.checkNotNullParameter(function0, "list");
        this.listSupplier = function0;
    }

    public final T pick() {
        return this.random.pick(this.listSupplier.invoke());
    }
}
