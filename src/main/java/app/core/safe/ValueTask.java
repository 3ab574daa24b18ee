/*
 * Work that returns a value of type T and declares no checked exceptions.
 */
package app.core.safe;

@FunctionalInterface
public interface ValueTask<T> {

    T run();
}
