/*
 * Outcomes DragHelper reports: onTap for a tap or large growth, onCollapse for a shrink.
 */
package app.gesture2;

public interface SheetCallbacks {
    void onTap();

    void onCollapse();
}
