/*
 * Receiver for the swipes and confirmed taps that SwipeGestureListener detects.
 */
package app.gesture2;

public interface SwipeListener {

    void onSwipeLeft();

    void onSwipeRight();

    void onSwipeDown();

    void onSwipeUp();

    void onTap();
}
