package app.sessions.context;

/**
 * Passed to SessionJsonEncoder; the session configuration ("sl") is only
 * serialized when an instance is present.
 */
public class SessionContext {
}
