package app.session.detect;

/**
 * Contract for resolving session type in case of billable session or stitched session. and
 * also can be used to obtain user attributes that can be sent alongside session itself
 */

public interface SessionTypeContract {
}
