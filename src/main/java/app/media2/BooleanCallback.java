/*
 * Callback that receives one boolean result, passed as the opened flag.
 */
package app.media2;

public interface BooleanCallback {
    void onResult(boolean opened);
}
