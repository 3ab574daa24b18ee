/*
 * Empty marker interface with a type parameter and no methods.
 */
package app.event.bus;

public interface Publisher<T> {
}
