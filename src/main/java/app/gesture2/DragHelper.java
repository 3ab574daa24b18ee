/*
 * Resizes a bottom sheet while the finger drags it. On release it either animates the sheet back
 * to its starting height or reports a tap or collapse to a SheetCallbacks. onTouch finds the sheet
 * view, captures its starting height in baseHeight and passes each event to processTouch, which
 * records the down point, changes the height on each move and settles the outcome on up. All
 * gesture state is static, so every sheet shares one set and one gesture is tracked at a time. The
 * height ratios assume the layout params hold a pixel height.
 */
package app.gesture2;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.lang.ref.WeakReference;

public abstract class DragHelper {
    /**
     * Raw screen Y of the last point applied to the height; each move measures its delta from
     * here.
     */
    public static float startRawY = -1f;
    /**
     * Sheet height at gesture start; -1 makes onTouch recapture it from the layout params on the
     * next event.
     */
    public static int baseHeight = -1;
    /**
     * View-local down point, compared on ACTION_UP to tell a tap from a drag.
     */
    public static float downX;
    public static float downY;
    /**
     * Set once a tap or collapse is reported, so later events of the same gesture report nothing
     * more.
     */
    public static boolean dismissed;
    /**
     * Held weakly so this static field does not keep the callback's owner alive; onTouch replaces
     * it only when it is empty or cleared.
     */
    public static WeakReference<SheetCallbacks> callbackRef;

    /**
     * Moves run in three modes: draggable, fixed (neither resizable nor draggable) and resizable.
     * In each mode a downward move shrinks the height by the distance moved and an upward move
     * grows it. For example, height 1000 with startRawY 500 and raw Y 560 gives 940. Other
     * actions, such as ACTION_CANCEL, change nothing.
     */
    public static void processTouch(MotionEvent event, boolean isBsResizable, boolean isDraggable, SheetCallbacks callbackRef, View bottomSheetView, ViewGroup.LayoutParams bottomSheetViewLayoutParams) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                startRawY = event.getRawY();
                dismissed = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (isDraggable) {
                    if (startRawY < event.getRawY()) {
                        bottomSheetViewLayoutParams.height = (int) (bottomSheetViewLayoutParams.height - (event.getRawY() - startRawY));
                        bottomSheetView.setLayoutParams(bottomSheetViewLayoutParams);
                        startRawY = event.getRawY();
                    } else if (startRawY > event.getRawY() && bottomSheetViewLayoutParams.height < baseHeight) {
                        // Upward moves apply only while the height is below baseHeight; one large
                        // step can still carry it past.
                        bottomSheetViewLayoutParams.height = (int) (startRawY - event.getRawY() + bottomSheetViewLayoutParams.height);
                        bottomSheetView.setLayoutParams(bottomSheetViewLayoutParams);
                        startRawY = event.getRawY();
                    }
                } else if (!isBsResizable) {

                    // The fixed mode advances startRawY after every move, even one that left the
                    // height unchanged.
                    if (startRawY < event.getRawY()) {
                        bottomSheetViewLayoutParams.height = (int) (bottomSheetViewLayoutParams.height - (event.getRawY() - startRawY));
                        bottomSheetView.setLayoutParams(bottomSheetViewLayoutParams);
                        startRawY = event.getRawY();
                    } else if (startRawY > event.getRawY() && bottomSheetViewLayoutParams.height < baseHeight) {
                        bottomSheetViewLayoutParams.height = (int) (startRawY - event.getRawY() + bottomSheetViewLayoutParams.height);
                        bottomSheetView.setLayoutParams(bottomSheetViewLayoutParams);
                    }
                    startRawY = event.getRawY();
                } else {
                    // The resizable mode has no upper bound, so the ratio checks below can see
                    // growth above the starting height.
                    if (startRawY < event.getRawY()) {
                        bottomSheetViewLayoutParams.height = (int) (bottomSheetViewLayoutParams.height - (event.getRawY() - startRawY));
                        bottomSheetView.setLayoutParams(bottomSheetViewLayoutParams);
                        startRawY = event.getRawY();
                    } else if (startRawY > event.getRawY()) {
                        bottomSheetViewLayoutParams.height = (int) (startRawY - event.getRawY() + bottomSheetViewLayoutParams.height);
                        bottomSheetView.setLayoutParams(bottomSheetViewLayoutParams);
                        startRawY = event.getRawY();
                    }
                }
                // For example, 940 / 1000 = 0.94; this ratio drives the tap and collapse
                // thresholds.
                float sizeRatio = bottomSheetViewLayoutParams.height / (float) baseHeight;
                // After a report the sheet still follows the finger, but nothing more fires.
                if (dismissed) break;
                if (isBsResizable) {
                    // Above twice the start, for example 2100 / 1000, a draggable sheet keeps
                    // growing and any other sheet reports onTap.
                    if (sizeRatio > 2f) {
                        if (isDraggable) {
                            break;
                        }
                        callbackRef.onTap();
                        dismissed = true;
                        break;
                    }
                    // dismissed is reset on moves and on ACTION_DOWN, so each gesture starts
                    // clear.
                    dismissed = false;
                } else {
                    // A fixed sheet below 70% of its start, for example 690 / 1000, collapses
                    // during the move; clearing baseHeight makes its new height the base.
                    if (sizeRatio < 0.7f) {
                        dismissed = true;
                        callbackRef.onCollapse();
                        baseHeight = -1;
                    } else {
                        dismissed = false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                boolean tapped = false;
                boolean click = (Math.abs(downX - event.getX()) <= 5) && (Math.abs(downY - event.getY()) <= 5);
                if (click) {
                    if (isBsResizable && !dismissed && !isDraggable) {
                        callbackRef.onTap();
                        dismissed = true;
                        tapped = true;
                        baseHeight = -1;
                    }

                }
                // The release checks run only if nothing was reported yet; each branch that acts
                // clears baseHeight so the next event recaptures it.
                if (!dismissed) {
                    if (isBsResizable) {
                        // A shrunk sheet below 70%, for example 600 / 1000, collapses; otherwise
                        // it animates back up to baseHeight.
                        if (baseHeight != bottomSheetViewLayoutParams.height && baseHeight > bottomSheetViewLayoutParams.height) {
                            sizeRatio = bottomSheetViewLayoutParams.height / (float) baseHeight;
                            if (sizeRatio < 0.7f) {
                                dismissed = true;
                                callbackRef.onCollapse();
                                tapped = true;
                                baseHeight = -1;
                            } else {
                                animateHeight(bottomSheetView, bottomSheetViewLayoutParams.height, baseHeight);
                                baseHeight = -1;
                            }
                        } else if (baseHeight != bottomSheetViewLayoutParams.height && baseHeight < bottomSheetViewLayoutParams.height) {
                            // A grown sheet above 140%, for example 1500 / 1000, reports onTap
                            // unless draggable and keeps its height; otherwise it animates back
                            // down.
                            sizeRatio = bottomSheetViewLayoutParams.height / (float) baseHeight;
                            if (sizeRatio > 1.4f) {
                                if (!isDraggable) {
                                    callbackRef.onTap();
                                }
                                baseHeight = -1;
                            } else {
                                animateHeight(bottomSheetView, bottomSheetViewLayoutParams.height, baseHeight);
                                baseHeight = -1;
                            }
                        }
                    } else {
                        // A fixed sheet that shrank animates back to baseHeight; one that grew is
                        // left as it is, and baseHeight is kept.
                        if (baseHeight != bottomSheetViewLayoutParams.height && baseHeight > bottomSheetViewLayoutParams.height) {
                            animateHeight(bottomSheetView, bottomSheetViewLayoutParams.height, baseHeight);
                            baseHeight = -1;
                        }
                    }
                }
                if (!tapped) break;
                baseHeight = -1;
        }
    }

    /**
     * Tweens the layout height from v to int2 over 300 ms; HeightAnimatorListener applies each
     * frame.
     */
    public static void animateHeight(View bottomSheetView, int v, int int2) {
        ValueAnimator animator = ValueAnimator.ofInt(v, int2);
        animator.addUpdateListener(new HeightAnimatorListener(bottomSheetView));
        animator.setDuration(300);
        animator.start();
    }

    public static void onTouch(View v, MotionEvent event, boolean isBsResizable, boolean isDraggable, SheetCallbacks callback) {
        if (callbackRef == null || callbackRef.get() == null)
            callbackRef = new WeakReference<>(callback);

        ViewParent parent = v.getParent();
        // A resizable sheet is the direct parent, otherwise the sheet sits four levels above the view
        View bottomSheetView = (View) (isBsResizable ? parent : parent.getParent().getParent().getParent());
        ViewGroup.LayoutParams bottomSheetViewLayoutParams = bottomSheetView.getLayoutParams();
        // Captured at the start of each gesture and again after a branch sets it back to -1.
        if (baseHeight == -1 || event.getActionMasked() == MotionEvent.ACTION_DOWN)
            baseHeight = bottomSheetViewLayoutParams.height;
        processTouch(event, isBsResizable, isDraggable, callback, bottomSheetView, bottomSheetViewLayoutParams);
    }
}
