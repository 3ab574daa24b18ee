package app.session.detect;

/**
 * Checks the application's foreground state
 */

public interface ForegroundChecker {

    /**
     * Queried on demand; the interface itself holds no state between calls.
     */
    boolean isAppInForeground();

}
