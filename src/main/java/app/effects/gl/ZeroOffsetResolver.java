/*
 * Accepts only window 0 and returns the time unchanged; any other window throws
 * InvalidParameterException. One shared instance is exposed as INSTANCE.
 */
package app.effects.gl;

import java.security.InvalidParameterException;

public final class ZeroOffsetResolver implements GLEffectsDrawer.WindowResolver {

    public static final ZeroOffsetResolver INSTANCE = new ZeroOffsetResolver();

    @Override
    public final int resolveWindow(int window, int time) {
        if (window != 0) {
            throw new InvalidParameterException("window should be equal 0");
        }
        return time;
    }
}
