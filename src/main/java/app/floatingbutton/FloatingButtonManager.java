/*
 * Shows a draggable round button over the current foreground activity, lets the user drag or fling
 * it, and snaps it to a screen edge with a short animation. show() builds a fresh container and
 * DragButton on the main thread and attaches them to the window's decor view; remove() detaches
 * them, and hide() posts remove() to the main thread. The position lives in the manager's shared
 * fields buttonX, buttonY and layoutParams, which DragButton reads and writes, so a later show()
 * can rescale the last position to a new screen size. A tap removes the button and reports through
 * the UriCallback.
 */
package app.floatingbutton;

import static android.content.res.Configuration.ORIENTATION_LANDSCAPE;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.core.IgnoredActivity;
import app.core.events.FloatingButtonConfigHolder;
import app.core.events.UriCallback;
import app.core.FeatureFlags;
import app.tracking.steps.activity.ActivityTracker;
import com.selrevel.R;
import com.instabug.library.invocation.util.InstabugFloatingButtonEdge;
import threading.BackgroundExecutor;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicReference;

@SuppressLint({"ViewConstructor", "AppCompatCustomView"})
public class FloatingButtonManager implements FloatingButtonHost, View.OnClickListener {
    // Pixels per dp for the activity shown last, used for the landscape margin in moveTo.
    public float density;
    // This is the same object the DragButton uses as its layout params (see setLayoutParams). A
    // null value means the next show() places the button at the configured edge instead of keeping
    // its old position.
    public FrameLayout.LayoutParams layoutParams;
    // Button side length and the button's last left and top offsets, all in pixels; all three
    // start at 0.
    public int buttonSize, buttonX, buttonY = NO_VALUE;
    public static final int NO_VALUE = 0;
    // Held weakly so the manager does not keep the views of a detached activity alive; remove()
    // clears them.
    public WeakReference<DragButton> buttonRef;

    public WeakReference<ButtonContainer> containerRef;
    // Reported window width and height and the full display width, in pixels, refreshed by each
    // show().
    public int screenWidth, screenHeight = NO_VALUE, realScreenWidth = NO_VALUE;

    public int orientation = NO_VALUE;
    public UriCallback uriCallback;

    // Default placement is the right edge, 250 pixels from the top.
    public static class ButtonPosition {
        public InstabugFloatingButtonEdge edge = InstabugFloatingButtonEdge.RIGHT;
        public int offsetY = 250;
    }

    public static class ButtonContainer extends FrameLayout {
        @SuppressLint("ClickableViewAccessibility")
        public ButtonContainer(@NonNull Context context) {
            super(context);
        }
    }

    // Counts a gesture as a fling only when it moves less than 90 pixels sideways and more than 90
    // pixels down. For example dx 40 with dy 200 is a fling, while dx 120 with dy 200 is not.
    public static class FlingListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(@NonNull MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
            float diffY = e2.getY() - e1.getY();
            float diffX = e2.getX() - e1.getX();
            return Math.abs(diffX) < 90 && diffY > 90;
        }
    }

    // A button that follows the finger, snaps to an edge when released or flung, and keeps its
    // offset in the manager's buttonX and buttonY.
    public class DragButton extends ImageButton {
        public float lastRawX, lastRawY;
        public long pressTime;

        public boolean draggable = true, dragging = false;
        public GestureDetector gestureDetector;
        public SnapAnimator snapAnimator;


        @SuppressLint({"RtlHardcoded", "UseCompatLoadingForDrawables", "ClickableViewAccessibility"})
        public DragButton(@NonNull Context context) {
            super(context);

            gestureDetector = new GestureDetector(context, new FlingListener());
            snapAnimator = new SnapAnimator();
            setId(R.id.instabug_floating_button);
        }


        /**
         * Animates toward targetX and targetY over 400 ms by posting itself to the main looper
         * once per pass.
         */
        public class SnapAnimator implements Runnable {

            public Handler handler = new Handler(Looper.getMainLooper());
            public long startTime;
            public float targetX, targetY;

            public void run() {
                // Stops once the button is detached, so a removed button does not keep posting
                // frames.
                if (getParent() != null) {
                    // t grows from 0 to 1 over 400 ms. Because moveTo updates buttonX and buttonY
                    // on each pass, every step covers fraction t of the remaining distance, and
                    // the pass with t = 1 lands exactly on the target.
                    float t = Math.min(1F, (float) (System.currentTimeMillis() - startTime) / 400);
                    moveTo(
                            (int) (buttonX + (targetX - buttonX) * t),
                            (int) (buttonY + (targetY - buttonY) * t)
                    );
                    if (t < 1) {
                        handler.post(this);
                    }
                }
            }
        }


        /**
         * Picks the nearer side by comparing buttonX with half the width. It keeps buttonY unless
         * the button would hang past the bottom, then starts the SnapAnimator.
         */
        public final void snapToEdge() {

            float x, y;

            // With left gravity x is the left margin. On a 1080 px screen with a 168 px button, a
            // right snap gives 922, leaving 10 px past the right edge, and a left snap of -10 does
            // the same on the left.
            if (FloatingButtonConfigHolder.getInstance().settings.position.edge == InstabugFloatingButtonEdge.LEFT) {

                if (buttonX >= screenWidth / 2F) { // snap to right edge
                    x = screenWidth - buttonSize + 10;
                } else { // snap to left edge
                    x = -10;
                }

                if (snapAnimator == null) {
                    return;
                }
                // A button whose top is below screenHeight - buttonSize is lifted to two button
                // heights above the bottom; with height 2000 and size 168, y 1900 becomes 1664.
                if (buttonY <= screenHeight - buttonSize) {
                    y = buttonY;
                } else {
                    y = screenHeight - buttonSize * 2;
                }

            } else {

                // With right gravity only rightMargin = screenWidth - x places the button. So x =
                // screenWidth + 10 gives rightMargin -10, and x = buttonSize - 10 puts the left
                // side at -10.
                if (buttonX >= screenWidth / 2F) { // snap to right edge
                    x = screenWidth + 10;
                } else { // snap to left edge
                    x = buttonSize - 10;
                }

                if (snapAnimator == null) {
                    return;
                }
                if (buttonY <= screenHeight - buttonSize) {
                    y = buttonY;
                } else {
                    y = screenHeight - buttonSize * 2;
                }

            }

            // The targets are set before the start time, so the first run() measures t from this
            // moment.
            snapAnimator.targetX = x;
            snapAnimator.targetY = y;

            snapAnimator.startTime = System.currentTimeMillis();
            snapAnimator.handler.post(snapAnimator);
        }


        /**
         * Stores the new offset in the shared fields and rewrites all four margins, so the button
         * sits correctly under either gravity.
         */
        public void moveTo(int x, int y) {
            buttonX = x;
            buttonY = y;

            if (layoutParams != null) {
                layoutParams.leftMargin = buttonX;
                // in landscape, when the real display is wider than the reported width,
                // add 48dp to the right margin

                layoutParams.rightMargin = screenWidth - buttonX;
                if (orientation == ORIENTATION_LANDSCAPE && realScreenWidth > screenWidth){
                    // At density 3, the 48dp extra is 144 px.
                    layoutParams.rightMargin = (int) (48.0f * density + layoutParams.rightMargin);
                }
                layoutParams.topMargin = buttonY;
                layoutParams.bottomMargin = screenHeight - buttonY;
                // This goes through the overridden setLayoutParams, which keeps the manager's
                // field pointing at this object.
                setLayoutParams(layoutParams);
            }
        }


        @Override
        @SuppressLint("RtlHardcoded")
        public boolean onTouchEvent(MotionEvent ev) {

            boolean flung = false;

            // The gesture detector sees every event first. A detected fling skips the drag
            // handling and the lastRaw tracking.
            if (draggable && gestureDetector != null) {
                flung = gestureDetector.onTouchEvent(ev);
            }

            if (flung) {

                snapToEdge();

            } else {

                float x = ev.getRawX(), y = ev.getRawY();

                switch (ev.getAction()) {

                    case MotionEvent.ACTION_DOWN:

                        // A new touch stops any running snap animation and starts timing a
                        // possible tap.
                        pressTime = System.currentTimeMillis();

                        if (snapAnimator != null) {
                            snapAnimator.handler.removeCallbacks(snapAnimator);
                        }
                        dragging = true;

                        break;

                    case MotionEvent.ACTION_UP:


                        // A release within 200 ms of the press counts as a tap and reaches onClick
                        // through performClick; the button then snaps in either case.
                        if (System.currentTimeMillis() - pressTime < 200) {
                            performClick();
                        }
                        dragging = false;

                        snapToEdge();


                        break;

                    case MotionEvent.ACTION_MOVE:

                        if (dragging) {

                            // Deltas are measured from the previous event's raw position, which
                            // the ACTION_DOWN event also records.
                            float dx = (x - lastRawX), dy = (y - lastRawY);
                            float buttonY = FloatingButtonManager.this.buttonY + dy, buttonX = (float) FloatingButtonManager.this.buttonX + dx;

                            // A move is dropped when the new top would be 50 px or less, so the
                            // button cannot be dragged into the top band.
                            if (buttonY > 50) {
                                moveTo((int) buttonX, (int) buttonY);
                            }

                            if (layoutParams != null && draggable && !dragging) {
                                if (Math.abs(layoutParams.rightMargin) < 50 && Math.abs(layoutParams.topMargin - getContext().getResources().getDisplayMetrics().heightPixels / 2) < 250) {
                                    snapToEdge();
                                }
                            }

                        }

                        break;
                }

                // Recorded for every event that is not a fling, so the next move's delta is
                // relative to it.
                lastRawX = x;
                lastRawY = y;
            }
            // Returning true consumes every event, so the rest of the gesture keeps arriving here.
            return true;
        }


        /**
         * Keeps the manager's layoutParams aliased to the view's own params. The params passed in
         * must be FrameLayout.LayoutParams, or the cast fails.
         */
        @Override
        public void setLayoutParams(@NonNull ViewGroup.LayoutParams layoutParams) {
            FloatingButtonManager.this.layoutParams = (FrameLayout.LayoutParams) layoutParams;
            super.setLayoutParams(layoutParams);
        }
    }

    // Does nothing when no activity is current, when it is an IgnoredActivity, or when its class
    // name contains the listed wrapper name. Otherwise all view work is posted to the main thread.
    @Override
    public void show() {

        final Activity current = ActivityTracker.getCurrentActivity();
        if (current != null && !(current instanceof IgnoredActivity) && !current.getClass().getName().contains("PlayCoreDialogWrapperActivity")) {

            BackgroundExecutor.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // Any earlier button is removed first, so repeated calls leave a single
                    // container.
                    remove();

                    ButtonContainer container = new ButtonContainer(current);

                    orientation = current.getResources().getConfiguration().orientation;
                    container.setId(R.id.instabug_fab_container);

                    density = current.getResources().getDisplayMetrics().density;
                    DisplayMetrics metrics = new DisplayMetrics();

                    // The previous size is captured before it is overwritten, so an existing
                    // position can be rescaled below.
                    int prevWidth = screenWidth, prevHeight = screenHeight;
                    screenHeight = current.getResources().getDisplayMetrics().heightPixels;
                    screenWidth = current.getResources().getDisplayMetrics().widthPixels;
                    current.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
                    realScreenWidth = metrics.widthPixels;

                    // 56dp, which is 168 px at density 3.
                    buttonSize = (int) (density * 56);

                    DragButton buttonView = new DragButton(current);

                    // draw background
                    ShapeDrawable shapeDrawableTransparent = new ShapeDrawable(new OvalShape());
                    ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
                    shapeDrawableTransparent.getPaint().setColor(FeatureFlags.getPrimaryColor());
                    shapeDrawable.getPaint().setColor(FeatureFlags.getPrimaryColor());
                    Drawable[] layers = {shapeDrawableTransparent, shapeDrawable};
                    LayerDrawable layerDrawable = new LayerDrawable(layers);
                    layerDrawable.setLayerInset(0, 0, 0, 0, 0); // outer layer
                    // The inner oval is inset 2 px on each side over the outer one.
                    layerDrawable.setLayerInset(1, 2, 2, 2, 2); // colored center
                    buttonView.setBackgroundDrawable(layerDrawable);

                    // button icon
                    buttonView.setImageDrawable(current.getResources().getDrawable(R.drawable.ibg_core_ic_floating_btn));


                    buttonView.setScaleType(ImageView.ScaleType.CENTER);

                    buttonView.setContentDescription(" ");

                    // Without saved params the button starts at the configured edge, offsetY
                    // pixels from the top. The right-edge start of screenWidth + 10 gives
                    // rightMargin -10.
                    if (layoutParams == null) {
                        if (FloatingButtonConfigHolder.getInstance().settings.position.edge == InstabugFloatingButtonEdge.LEFT) {
                            layoutParams = new FrameLayout.LayoutParams(buttonSize, buttonSize, Gravity.LEFT | Gravity.TOP);
                            buttonView.setLayoutParams(layoutParams);
                            buttonView.moveTo(-10, FloatingButtonConfigHolder.getInstance().settings.position.offsetY);
                        } else {
                            layoutParams = new FrameLayout.LayoutParams(buttonSize, buttonSize, Gravity.RIGHT | Gravity.TOP);
                            buttonView.setLayoutParams(layoutParams);
                            buttonView.moveTo(screenWidth + 10, FloatingButtonConfigHolder.getInstance().settings.position.offsetY);
                        }
                    } else { // current button position is preserved
                        // Keeps the same relative position: with buttonX 900, a previous width of
                        // 1080 and a new width of 2340, the new x is 900 * 2340 / 1080 = 1950.
                        float newPositionX = (float) (buttonX * screenWidth) / prevWidth;
                        float newPositionY = (float) (buttonY * screenHeight) / prevHeight;

                        buttonX = Math.round(newPositionX);
                        buttonY = Math.round(newPositionY);

                        layoutParams.leftMargin = buttonX;
                        layoutParams.rightMargin = screenWidth - buttonX;
                        layoutParams.topMargin = buttonY;
                        layoutParams.bottomMargin = screenHeight - buttonY;

                        buttonView.setLayoutParams(layoutParams);
                        buttonView.snapToEdge();
                    }

                    buttonView.setOnClickListener(FloatingButtonManager.this);
                    buttonView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);


                    container.addView(buttonView);

                    FrameLayout root = (FrameLayout) current.getWindow().getDecorView();
                    // -1, -1 means MATCH_PARENT, so the container covers the whole decor view and
                    // the button is placed by its margins.
                    root.addView(container, new ViewGroup.LayoutParams(-1, -1));

                    // The old references are replaced only after the new views are attached.
                    containerRef = new WeakReference<ButtonContainer>(container);
                    buttonRef = new WeakReference<DragButton>(buttonView);
                }
            });
        }
    }

    @Override
    public void hide() {

        BackgroundExecutor.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                remove();
            }
        });
    }


    @Override
    public boolean isActive() {
        // Reports whether the current activity's window holds a view with the container id.
        final Activity bg = ActivityTracker.getCurrentActivity();
        if (bg != null) {
            View container = bg.getWindow().findViewById(R.id.instabug_fab_container);
            return container != null;
        }
        return false;
    }

    @Override
    public void onComplete(Object reference) {
    }

    // Does nothing when no button was shown or the container has already been collected.
    // containerRef is cleared only when the container had a ViewGroup parent to be removed from.
    // Because it touches views, it belongs on the main thread.
    public final void remove() {
        if (containerRef != null) {
            ButtonContainer container = containerRef.get();
            if (container != null) {
                container.removeAllViews();
                buttonRef = null;
                if (container.getParent() != null && container.getParent() instanceof ViewGroup) {
                    ((ViewGroup) container.getParent()).removeView(container);
                    containerRef = null;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The button disappears before the callback runs. After that, this manager is published
        // through the shared holder reference when that reference exists.
        remove();
        uriCallback.onEmpty();

        AtomicReference<FloatingButtonHost> hostReference = FloatingButtonConfigHolder.getInstance().floatingButtonReference;
        if (hostReference != null) {
            hostReference.set(this);
        }
    }


    public FloatingButtonManager(@NonNull UriCallback uriCallback) {
        this.uriCallback = uriCallback;
    }
}
