/*
 * Empty interface in app.core that declares no methods to implement.
 */
package app.core;

public interface ActionListener {
}
