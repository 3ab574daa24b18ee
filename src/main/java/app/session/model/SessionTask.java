/*
 * Empty abstract base class with no members.
 */
package app.session.model;

public abstract class SessionTask {
}
