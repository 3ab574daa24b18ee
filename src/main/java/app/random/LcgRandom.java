package app.random;

import java.util.List;

import kotlin.ranges.IntRange;
import kotlin.jvm.internal.Intrinsics;

public final class LcgRandom implements SeedableRandom {

    public long seed;

    /**
     * When bit 0 of mask is set, seed is ignored and the seed comes from System.nanoTime().
     */
    public LcgRandom(long seed, int mask) {
        if ((mask & 1) != 0) {
            seed = System.nanoTime();
        }
        this.seed = seed;
    }

    public LcgRandom(long seed) {
        this.seed = seed;
    }

    @Override
    public void setSeed(long seed) {
        this.seed = seed;
    }

    public final <T> T pick(List<? extends T> from) {
        Intrinsics.checkNotNullParameter(from, "from");
        return from.get(nextInt(from.size()));
    }

    /**
     * The next state is stored back as the seed, so a given seed always replays the same sequence;
     * bound == 0 throws ArithmeticException.
     */
    public final int nextInt(int bound) {
        // Lehmer step (multiplier 16807) computed with Schrage's method on the int part of the seed
        int current = (int) this.seed;
        int high = current / 127773;
        int next = current % 127773 * 16807 - high * 2836;
        if (next <= 0) {
            next += Integer.MAX_VALUE;
        }
        if (next == -1) {
            next = 2147483646;
        }
        this.seed = next;
        return next % bound;
    }

    /**
     * Both ends are inclusive, e.g. 3..5 gives nextInt(3) + 3, so 3, 4 or 5.
     */
    public final int nextInt(IntRange range) {
        Intrinsics.checkNotNullParameter(range, "range");
        return nextInt(range.getLast() - range.getFirst() + 1) + range.getFirst();
    }
}
