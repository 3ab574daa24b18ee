/*
 * Container whose children slide vertically between an open position at 0 and a closed position of
 * the measured height minus the thumb height. A touch that starts on the drag thumb, or within
 * density * 10 of it, drags all children; on release they animate open or closed. translationY is
 * kept in a field and applied to each child, not to this view. ObjectAnimator drives it through
 * the overridden getter and setter.
 */
package ly.img.android.pesdk.ui.widgets;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.selrevel.R;

import app.editor.sdk.core.backend.view.layout.ExpandContainerView;

import app.audio.pcm.FragmentViewTracker;

public class DraggableExpandView extends ExpandContainerView {

    public float dragStartY = 0;
    public float translationY = 0;
    public boolean dragging = false;
    public View dragThumb;

    public DraggableExpandView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        FragmentViewTracker touchTracker = FragmentViewTracker.obtain(event);
        if (touchTracker.needsRefresh) {
            float[] zeroPoint = touchTracker.getMappedPoint(0);
            // calculate the top and bottom end of the thumb + some extra
            float top = translationY + dragThumb.getTop() - density * 10;
            float bottom = translationY + dragThumb.getBottom() + density * 10;

            // check if the finger touches the thumb with the extra space
            if (zeroPoint[1] < top || zeroPoint[1] > bottom) {
                dragging = false;
            } else {
                // start the dragging
                dragging = true;
                dragStartY = getTranslationY();
                // consume the event
                return true;
            }
        } else if (touchTracker.isActionUp()) {
            dragging = false;
            // The choice depends on where the drag started, not where it ended, and this branch
            // runs on every up event: with height 800, a drag begun at 500 opens even when
            // released at 100.
            if (dragStartY > getMeasuredHeight() / 2) {
                animateOpen();
            } else {
                animateClose(false);
            }
            return true;

        } else if (dragging) {
            FragmentViewTracker.TransformDiff state = touchTracker.getState();
            float yPos = dragStartY + state.yDiff;
            state.recycle2();
            // Clamped between open and closed: height 800 and a 60 px thumb give a closed position
            // of 740, and dragging up 300 from there lands at 440.
            float move = Math.min(Math.max(getOpenPos(), yPos), getClosePos());
            setTranslationY(move);
            return true;
        } else {
            touchTracker.recycle2();
        }
        return super.onTouchEvent(event);
    }

    private float getClosePos() {
        int measuredHeight = getMeasuredHeight();
        View thumb = dragThumb;
        int thumbHeight;
        if (thumb != null) {
            thumbHeight = thumb.getMeasuredHeight();
        } else {
            // Without a thumb, the closed position is the full height.
            thumbHeight = 0;
        }
        return measuredHeight - thumbHeight;
    }

    private float getOpenPos() {
        return 0;
    }

    public void animateClose(boolean instant) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(DraggableExpandView.this,
                        "translationY", getTranslationY(), getClosePos()));
        // Even the instant close still animates, over 10 ms.
        set.setDuration(instant ? 10 : 400);
        set.start();
    }

    public void animateOpen() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(DraggableExpandView.this,
                        "translationY", getTranslationY(), getOpenPos()));
        set.setDuration(400);
        set.start();
    }

    @Override
    public float getTranslationY() {
        return translationY;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // The thumb is looked up on each child addition until found; a view with id draggerThumb
        // must exist before the first touch, since onTouchEvent reads dragThumb without a null
        // check.
        if (dragThumb == null) {
            dragThumb = findViewById(R.id.draggerThumb);
        }
    }

    @Override
    public void setTranslationY(float newPos) {
        // The view itself never moves; every child gets the same offset.
        translationY = newPos;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            getChildAt(i).setTranslationY(newPos);
        }
    }
}
