/*
 * Receives a time value on each tick.
 */
package app.milatia;

public interface TickListener{

    void onTick(long time);
}
