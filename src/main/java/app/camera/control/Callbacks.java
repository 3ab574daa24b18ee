/*
 * Holds Callback2, a nested listener type with one no-argument onDone method.
 */
package app.camera.control;

public interface Callbacks {

    interface Callback2 {
        void onDone();
    }
}
