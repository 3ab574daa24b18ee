/*
 * Empty abstract class; LogEntry's constructor takes an instance but does not store it.
 */
package app.session.model;

public abstract class LogCallback {
}
