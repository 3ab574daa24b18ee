/*
 * Matches only the int 4; every other value, such as 2 or 8, tests false.
 */
package app.broadcast;

import java.util.function.IntPredicate;

public final class EvenFourPredicate implements IntPredicate {
    public static final EvenFourPredicate instance = new EvenFourPredicate();

    @Override public final boolean test(int value) {
        return value == 4;
    }
}
