/*
 * show registers this object as an accelerometer listener at the UI rate, and hide unregisters it.
 * Each reading is turned into g and, past the shake threshold and the wait limit, fires
 * uriCallback.onEmpty. The listening flag, shared by show, hide and isActive, is changed only
 * inside the synchronized show and hide.
 */
package app.floatingbutton;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import app.core.ContextProvider2;
import app.core.events.UriCallback;

/**
 * The shake invoker: while shown it listens to the accelerometer and opens the prompt on a shake,
 * at most once per wait limit (ms).
 */
public class AnimatedView implements FloatingButtonHost, SensorEventListener {

    /** Acceleration (in g) that counts as a shake. */
    private static final float SHAKE_G = 2.5f;

    public static class Config {
        public int waitLimit;
    }

    /**
     * Read on every sensor event, so changing waitLimit later takes effect at once.
     */
    public final Config config = new Config();
    public final UriCallback uriCallback;
    private boolean listening;
    private long lastShake;

    public AnimatedView(UriCallback uriCallback, int waitLimit) {
        this.uriCallback = uriCallback;
        config.waitLimit = waitLimit;
    }

    @Override
    public synchronized void show() {
        Context context = ContextProvider2.getContext();
        // A second show while listening returns early, so the listener is never registered twice.
        if (listening || context == null) {
            return;
        }
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sensors == null ? null : sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            // registerListener returns false on failure; listening then stays false, so a later
            // show tries again.
            listening = sensors.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    public synchronized void hide() {
        Context context = ContextProvider2.getContext();
        if (listening && context != null) {
            ((SensorManager) context.getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
        }
        listening = false;
    }

    @Override
    public boolean isActive() {
        return listening;
    }

    @Override
    public void onComplete(Object reference) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Dividing by standard gravity gives g. At rest the magnitude is about 1. Readings (0,
        // 9.81, 24) give about (0, 1, 2.45), a magnitude of 2.64, which counts as a shake.
        float x = event.values[0] / SensorManager.GRAVITY_EARTH;
        float y = event.values[1] / SensorManager.GRAVITY_EARTH;
        float z = event.values[2] / SensorManager.GRAVITY_EARTH;
        long now = System.currentTimeMillis();
        // With waitLimit 1000, shakes at 10,000 and 10,600 ms fire once. lastShake moves only when
        // a shake fires, so ignored shakes never stretch the wait.
        if (Math.sqrt(x * x + y * y + z * z) > SHAKE_G && now - lastShake > config.waitLimit) {
            lastShake = now;
            uriCallback.onEmpty();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
