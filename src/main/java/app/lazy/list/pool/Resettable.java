/*
 * Object that returns to its starting state when reset is called.
 */
package app.lazy.list.pool;

public interface Resettable {
    void reset();
}
