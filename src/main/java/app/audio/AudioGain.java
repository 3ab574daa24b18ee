/*
 * Holds a public mutable gain factor, initialised to 1.0, and a reset method.
 */
package app.audio;

public class AudioGain {
    public float gain = 1.0f;

    public void reset() {
    }
}
