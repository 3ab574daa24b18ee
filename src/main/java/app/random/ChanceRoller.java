package app.random;

public final class ChanceRoller implements SeedableRandom {

    public final int base;

    public final LcgRandom random;

    public final int range;

    @Override
    public void setSeed(long seed) {
        this.random.seed = seed;
    }

    /**
     * roll() is true with chance range / (base + range); base + range must be positive.
     */
    public ChanceRoller(int base, int range) {
        this.base = base;
        this.range = range;
        this.random = new LcgRandom(0L, 1);
    }

    public ChanceRoller(int base, int range, int mask) {
        // Bit 0 of mask forces base to 1 and bit 1 forces range to 1, so both unset gives even odds.
        this((mask & 1) != 0 ? 1 : base, (mask & 2) != 0 ? 1 : range);
    }

    public final boolean roll() {
        // Draws below base lose, e.g. base 3, range 1 wins one draw in four.
        return this.random.nextInt(this.base + this.range) >= this.base;
    }
}
