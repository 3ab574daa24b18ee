/*
 * Records a view's visible bounds, enabled, clickable and scroll state, and whether a listener is
 * attached, all at construction time. Later changes to the view do not reach the snapshot, and
 * only a weak reference to the view is held.
 */
package app.render;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import java.lang.ref.WeakReference;

import survey.db.HiltUtils;

public class ViewSnapshot {
    public final Rect visibleRect = new Rect();
    /**
     * Because the reference is weak, a snapshot does not keep the view alive, and get() returns
     * null once the view is collected.
     */
    public WeakReference viewRef;
    public boolean clickable = false;
    public boolean selected;
    public boolean enabled = false;
    public boolean isViewGroup = false;
    public boolean scrollContainer = false;
    public boolean hasClickListener = false;
    public boolean canScrollDown;
    public boolean canScrollUp;
    public boolean canScrollLeft;
    public boolean canScrollRight;

    public int position;

    public ViewSnapshot(View view) {
        // Fills visibleRect in global screen coordinates.
        view.getGlobalVisibleRect(this.visibleRect);
        this.enabled = view.isEnabled();
        this.clickable = view.isClickable();

        // A positive direction means down or right, and a negative one means up or left.
        this.canScrollDown = view.canScrollVertically(1);
        this.canScrollUp = view.canScrollVertically(-1);
        this.canScrollLeft = view.canScrollHorizontally(-1);
        this.canScrollRight = view.canScrollHorizontally(1);
        this.isViewGroup = view instanceof ViewGroup;
        // Checkable and seek widgets keep their listeners in private fields, read via reflection.
        if (view instanceof CompoundButton) {
            hasClickListener = HiltUtils.getFieldValue("mOnCheckedChangeListener", view) != null;
        } else if (view instanceof SeekBar) {
            hasClickListener = HiltUtils.getFieldValue("mOnSeekBarChangeListener", view) != null;
        } else {
            // Every other view reports whether an OnClickListener has been set on it.
            hasClickListener = view.hasOnClickListeners();
        }
        this.scrollContainer = view.isScrollContainer();
        this.viewRef = new WeakReference(view);
    }

    /**
     * Leaves every flag false, visibleRect empty and viewRef null.
     */
    public ViewSnapshot() {

    }

    /**
     * True when the view could scroll in at least one of the four directions at capture time.
     */
    public boolean canScroll() {
        return this.canScrollDown || this.canScrollUp || this.canScrollLeft || this.canScrollRight;
    }
}
