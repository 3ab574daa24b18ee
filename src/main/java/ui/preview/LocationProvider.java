/*
 * Abstract source of a Location that callers start and stop.
 */
package ui.preview;

import android.location.Location;

abstract public class LocationProvider {
    public abstract void start();
    public abstract void stop();
    public abstract Location getLocation();
}
