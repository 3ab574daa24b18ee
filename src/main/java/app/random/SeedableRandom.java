/*
 * Seeding hook of the random pickers; a set seed makes their picks repeat.
 */
package app.random;

public interface SeedableRandom {

    void setSeed(long seed);
}
