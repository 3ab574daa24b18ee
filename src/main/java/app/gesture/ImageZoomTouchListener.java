/*
 * Turns a two-finger touch on a view into a floating, zoomable copy of it. When the second finger
 * goes down, the view is drawn into an ImageView placed over it in the host's overlay container,
 * and the original is hidden. From then on, pinch scaling and the movement of the fingers'
 * midpoint drive that copy. When a finger lifts, the copy animates back to the view's position at
 * scale 1, and the shared end action removes the overlay views, shows the original and resets
 * state. The state field (0 idle, 1 one finger, 2 zooming) orders these steps, and animating
 * blocks touches until the return animation ends.
 */
package app.gesture;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import app.core.feature.gesture.ServiceManager;
import app.core.feature.gesture.ServiceManager.AnimationListener;
import app.core.feature.gesture.ServiceManager.ClickHandler;
import app.core.feature.gesture.ServiceManager.ClickHandler2;
import app.core.feature.gesture.ServiceManager.LongPressHandler;

public class ImageZoomTouchListener implements View.OnTouchListener, ScaleGestureDetector.OnScaleGestureListener {
    public AnimationListener zoomStartListener;
    public ServiceManager.OverlayHost overlayHost;
    public ImageView zoomedImage;
    public View view;
    public View background;
    public TouchState config;
    /**
     * 0 means no finger is down, 1 means one finger is down, and 2 means the zoom copy is shown
     * and following the gesture.
     */
    public int state = 0;
    /**
     * Accumulated pinch scale, clamped to 1..5 in onScale and reset to 1 when a pinch ends.
     */
    public float scale = 1.0F;
    /**
     * Scratch point: during a move it first holds the current midpoint, then the copy's new
     * position.
     */
    public PointF startPoint;
    /**
     * Midpoint of the two fingers when zooming began; moves are measured from it.
     */
    public PointF lastPoint;
    /**
     * Window coordinates of the view when zooming began, used as both the copy's start and return
     * position.
     */
    public Point originPoint;
    public boolean animating;
    public ScaleGestureDetector scaleDetector;
    public GestureDetector gestureDetector;
    public Interpolator interpolator;

    public final ClickHandler2 singleTapListener;
    public final LongPressHandler longPressListener;
    public final ClickHandler doubleTapListener;

    public Runnable endAction;

    /**
     * Field initializers run before the constructor body, so this listener already exists when the
     * constructor hands it to the GestureDetector; each callback reads its handler when the
     * gesture fires and skips a null one.
     */
    public GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            ClickHandler handler = doubleTapListener;
            if (handler != null) {
                View view = ImageZoomTouchListener.this.view;
                handler.onDoubleTap(view);
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            LongPressHandler handler = longPressListener;
            if (handler != null) {
                View view = ImageZoomTouchListener.this.view;
                handler.onLongPress(view);
            }
        }

        // GestureDetector calls this only after the double-tap timeout passes without a second
        // tap, so a double tap never also triggers the single-tap handler.
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (singleTapListener != null) {
                ClickHandler2 clickHandler2 = ImageZoomTouchListener.this.singleTapListener;
                View view = ImageZoomTouchListener.this.view;
                clickHandler2.onSingleTap(view);
            }
            return true;
        }
    };


    public ImageZoomTouchListener(ServiceManager.OverlayHost host, View v, TouchState touchState, Interpolator interpolator, AnimationListener animListener, ClickHandler2 singleTap, LongPressHandler longPress, ClickHandler doubleTap) {
        this.startPoint = new PointF();
        this.lastPoint = new PointF();
        this.originPoint = new Point();
        this.overlayHost = host;
        this.view = v;
        this.config = touchState;
        this.interpolator = interpolator != null ? interpolator : new AccelerateDecelerateInterpolator();
        GestureDetector.SimpleOnGestureListener gestureListener = this.gestureListener;
        this.scaleDetector = new ScaleGestureDetector(this.view.getContext(), this);
        this.gestureDetector = new GestureDetector(this.view.getContext(), gestureListener);
        this.zoomStartListener = animListener;
        this.singleTapListener = singleTap;
        this.longPressListener = longPress;
        this.doubleTapListener = doubleTap;
        // Runs when the return animation finishes and undoes what zoom start added, so the next
        // two-finger touch starts from idle; scale is reset separately in onScaleEnd.
        this.endAction = new Runnable() {
            public void run() {
                overlayHost.getContainer().removeView(background);
                overlayHost.getContainer().removeView(zoomedImage);
                view.setVisibility(View.VISIBLE);
                zoomedImage = null;
                startPoint = new PointF();
                lastPoint = new PointF();
                animating = false;
                state = 0;
                if (zoomStartListener != null) {
                    AnimationListener listener = zoomStartListener;
                    if (listener != null) {
                        listener.onZoomEnd(view);
                    }
                }
                // getClass() has no effect here except throwing if config is null.
                config.getClass();
                overlayHost.getContainer().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        };
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        ImageView zoomedImage = this.zoomedImage;
        if (zoomedImage == null) {
            return false;
        }
        // Scale is multiplied per event and then clamped, e.g. 2.0 times a factor of 3.0 gives
        // 6.0, stored as 5.0, and pinching in never goes below 1.
        float pScale = this.scale;
        this.scale = pScale * detector.getScaleFactor();
        this.scale = Math.max(1.0F, Math.min(this.scale, 5.0F));
        zoomedImage.setScaleX(this.scale);
        zoomedImage.setScaleY(this.scale);
        if (config.getEnabled()) {
            // The background darkens with zoom: scale 2 gives min(0.75, 0.25) * 255 = 63 alpha,
            // and from scale 4 upward it stays at 0.75 * 255 = 191.
            int bgAlpha = (int) ((Math.min(0.75F, (this.scale - 1.0F) / 4.0F) * 255.0F));
            View backgroundView = this.background;
            backgroundView.setBackgroundColor(Color.argb(bgAlpha, 0, 0, 0));
        }
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        // Only the accumulated factor resets; the copy keeps its visual scale until the release
        // animation returns it to 1.
        this.scale = 1.0F;
    }

    /**
     * Asks every ancestor in turn not to intercept touches, stopping at the first null parent.
     */
    public final void disallowInterceptUpward(ViewParent v) {
        v.requestDisallowInterceptTouchEvent(true);
        if (v.getParent() != null) {
            disallowInterceptUpward(v.getParent());
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Events are consumed even when ignored (during the return animation or with three or more
        // pointers), so the view underneath never handles them.
        if (!animating && event.getPointerCount() <= 2) {
            scaleDetector.onTouchEvent(event);
            gestureDetector.onTouchEvent(event);
            // Masked action: 0 is down, 5 pointer down, 1 up, 3 cancel, 6 pointer up and 2 move.
            switch (event.getAction() & 255) {
                case 0:
                case 5:
                    if (state == 0) {
                        state = 1;
                        break;
                    } else if (state == 1) {
                        state = 2;
                        PointF midPoint = this.lastPoint;
                        MultiTouchUtils.INSTANCE.computeMidpoint(midPoint, event);
                        View view = this.view;
                        ImageView image = new ImageView(this.view.getContext());
                        image.setLayoutParams(new ViewGroup.LayoutParams(this.view.getWidth(), this.view.getHeight()));
                        zoomedImage = image;
                        ImageView imageView = this.zoomedImage;

                        Intrinsics.checkNotNullParameter(view, "view");
                        // Snapshot of the view as currently drawn; createBitmap throws for a zero
                        // width or height, so the view must already be laid out.
                        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(returnedBitmap);
                        view.draw(canvas);
                        Intrinsics.checkNotNullExpressionValue(returnedBitmap, "returnedBitmap");
                        imageView.setImageBitmap(returnedBitmap);
                        boolean disallow = true;
                        View locationView = this.view;

                        Intrinsics.checkNotNullParameter(locationView, "v");
                        int[] location = new int[2];
                        locationView.getLocationInWindow(location);
                        this.originPoint = new Point(location[0], location[1]);
                        ImageView zoomed = this.zoomedImage;
                        Point origin = this.originPoint;
                        zoomed.setX((float) origin.x);
                        zoomed = this.zoomedImage;
                        origin = this.originPoint;
                        zoomed.setY((float) origin.y);
                        // The dimming view is created once and reused, and clearing its background
                        // makes it start transparent on each zoom.
                        if (background == null) {
                            background = new View(view.getContext());
                        }
                        background.setBackgroundResource(0);
                        View bg = background;
                        overlayHost.getContainer().addView(bg);
                        imageView = zoomedImage;
                        overlayHost.getContainer().addView(imageView);
                        // Stops scrolling parents from taking over the rest of the gesture;
                        // view.getParent() must be non-null, so the view has to be attached.
                        ViewParent parent = view.getParent();
                        parent.requestDisallowInterceptTouchEvent(disallow);
                        if (parent.getParent() != null) {
                            disallowInterceptUpward(parent.getParent());
                        }

                        this.view.setVisibility(View.INVISIBLE);
                        config.getClass();
                        // Hides the status and navigation bars while zooming; the end action
                        // restores them.
                        overlayHost.getContainer().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                        if (zoomStartListener != null) {
                            AnimationListener listener = zoomStartListener;
                            if (listener != null) {
                                View startedView = this.view;
                                listener.onZoomStart(startedView);
                            }
                        }
                        break;
                    } else {
                        break;
                    }
                case 1:
                case 3:
                case 6:
                    // In state 1, lifting the only finger returns to idle; in state 2, any lift
                    // starts the return animation; state 0 falls through to the move case, which
                    // does nothing outside state 2.
                    if (state != 1) {
                        if (state == 2) {
                            config.getClass();
                            animating = true;
                            // Moves the copy back to the view's window position at scale 1, and
                            // endAction then cleans up.
                            ViewPropertyAnimator animator = zoomedImage.animate().x((float) originPoint.x).y((float) originPoint.y).scaleX(1.0F).scaleY(1.0F).setInterpolator(interpolator).withEndAction(endAction);
                            animator.start();
                            break;
                        }
                    } else {
                        state = 0;
                        break;
                    }
                case 2:
                    if (state == 2) {
                        // The copy follows the midpoint's movement: origin (100, 200), start
                        // midpoint (300, 500) and current midpoint (320, 540) place it at (120,
                        // 240).
                        MultiTouchUtils.INSTANCE.computeMidpoint(startPoint, event);
                        float midX = startPoint.x;
                        PointF last = lastPoint;

                        startPoint.x = midX - last.x;
                        startPoint.y -= last.y;
                        startPoint.x += originPoint.x;
                        startPoint.y += originPoint.y;
                        zoomedImage.setX(startPoint.x);
                        zoomedImage.setY(startPoint.y);
                    }
                    break;
            }

            return true;
        } else {
            return true;
        }
    }

    /**
     * Pinch scaling begins only once the zoom copy exists.
     */
    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return zoomedImage != null;
    }
}
