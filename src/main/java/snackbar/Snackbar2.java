package snackbar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Interpolator;

import com.selrevel.R;
import com.instabug.featuresrequest.ui.custom.SnackbarLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * A toast-like snackbar that slides in from the top of its parent view.
 * Showing and dismissing is coordinated through {@link SnackbarQueue}.
 */
public final class Snackbar2 {

    /**
     * Duration of the slide in/out animation
     */
    static final int CHANGE_DURATION = 250;
    /**
     * Start delay of the content fade-in
     */
    static final int COLOR_CHANGE_DELAY = 70;
    /**
     * Duration of the content fade
     */
    static final int COLOR_CHANGE_DURATION = 180;

    /**
     * Interpolator to use for animations.
     */
    public static final Interpolator interpolator = new FastOutSlowInInterpolator();

    /**
     * Message that shows the snackbar
     */
    static final int MSG_SHOW = 0;
    /**
     * Message that dismisses the snackbar
     */
    static final int MSG_DISMISS = 1;

    /**
     * Reasons passed on dismiss/hide
     */
    static final int DISMISS_EVENT_SWIPE = 0;
    static final int DISMISS_EVENT_TIMEOUT = 2;
    static final int DISMISS_EVENT_MANUAL = 3;

    /**
     * Message handler
     */
    public static final Handler handler = new Handler(Looper.getMainLooper(), new ToastMessageHandler());

    public int state;

    public final ViewGroup parent;
    public final Context context;
    public final SnackbarLayout layout;
    /**
     * One callback per snackbar; the queue matches records to it by identity.
     */
    public final SnackbarCallback callback = new ToastManagerCallback(this);

    public Snackbar2(final ViewGroup parent) {
        this.parent = parent;
        this.context = parent.getContext();

        final LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with the parent for its layout params but not attached; ToastMessageHandler
        // adds it on MSG_SHOW.
        layout = (SnackbarLayout) inflater.inflate(
                R.layout.ib_fr_insta_toast_layout,
                parent,
                false /* i.e. don't attach to the root */);
    }

    /**
     * Returns the drawable with bounds dimens by dimens. Only a BitmapDrawable of another
     * intrinsic size is resampled into a new bitmap. Any other drawable keeps its pixels and just
     * gets new bounds.
     */
    public final Drawable scaleDrawable(
            Drawable drawable,
            final int dimens) {
        if (drawable.getIntrinsicWidth() != dimens ||
                drawable.getIntrinsicHeight() != dimens) {
            if (drawable instanceof BitmapDrawable) {
                Resources resources = context.getResources();
                Bitmap scaledBitmap;
                if (drawable instanceof BitmapDrawable) {
                    scaledBitmap = ((BitmapDrawable) drawable).getBitmap();
                } else if (drawable instanceof VectorDrawable) {
                    VectorDrawable vectorDrawable = (VectorDrawable) drawable;
                    scaledBitmap = Bitmap.createBitmap(
                            vectorDrawable.getIntrinsicWidth(),
                            vectorDrawable.getIntrinsicHeight(),
                            Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(scaledBitmap);
                    vectorDrawable.setBounds(
                            0,
                            0,
                            canvas.getWidth(),
                            canvas.getHeight());
                    vectorDrawable.draw(canvas);
                } else {
                    throw new IllegalArgumentException("unsupported drawable type");
                }
                // Filtering is on, e.g. a 48x48 bitmap resampled to 24x24 is smoothed rather than
                // pixel-dropped.
                scaledBitmap = Bitmap.createScaledBitmap(
                        scaledBitmap,
                        dimens,
                        dimens,
                        true);
                drawable = new BitmapDrawable(resources, scaledBitmap);
            }
        }
        // Bounds are set on every path, including on the passed-in drawable when no resampling
        // happened.
        drawable.setBounds(
                0,
                0,
                dimens,
                dimens);
        return drawable;
    }

    /**
     * The layout must already have its height, since the start offset is minus that height; a
     * height of 0 gives no visible slide.
     */
    public final void animateIn() {
        // Start above the visible area, then slide down into place
        layout.setTranslationY(-layout.getHeight());
        ViewPropertyAnimatorCompat animListener = ViewCompat.animate(layout);
        animListener.translationY(0f);
        animListener.setInterpolator(interpolator);
        // 250 matches CHANGE_DURATION, which the slide-out uses.
        animListener.setDuration(250L);
        ShowAnimatorListener showListener = new ShowAnimatorListener(this);
        animListener.setListener(showListener);
        animListener.start();
    }

    /**
     * Dismisses the snackbar.
     *
     * @param event the event.
     */
    public final void dismiss(final int event) {
        final SnackbarQueue queue = SnackbarQueue.getInstance();
        final SnackbarCallback callback = this.callback;
        synchronized (queue.lock) {
            final SnackbarRecord current = queue.current;
            final SnackbarRecord next = queue.next;

            // Only acts while a current or a next record exists.
            if (current != null || next != null) {
                // Try and dismiss the current
                if (queue.isCurrent(callback)) {
                    // dismissRecord only posts MSG_DISMISS through the callback. The view is
                    // removed later on the main thread, and the record stays queued until hide
                    // clears it.
                    queue.dismissRecord(
                            current,
                            event);
                } else if (queue.isNext(callback)) {
                    queue.dismissRecord(
                            next,
                            event);
                }

                // Restore both records
                queue.current = current;
                queue.next = next;
            }
            return;
        }
    }

    /**
     * Removes the snackbar from its parent and shows the next queued one.
     *
     * @param event a code indicating why the view was hidden.
     */
    public final void hide(final int event) {
        // Clears current only when it belongs to this snackbar, then promotes next. A snackbar
        // that is not current leaves the queue untouched but still has its view detached.
        final SnackbarQueue queue = SnackbarQueue.getInstance();
        final SnackbarCallback callback = this.callback;
        synchronized (queue.lock) {
            if (queue.isCurrent(callback)) {
                queue.current = null;
                if (queue.next != null) {
                    queue.showNext();
                }
            }
        }

        final ViewParent parent = layout.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(layout);
        }
    }

}
