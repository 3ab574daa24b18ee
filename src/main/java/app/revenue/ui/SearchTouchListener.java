/*
 * Clears focus from the search field and hides the keyboard when a touch starts on the view this
 * listener is attached to.
 */
package app.revenue.ui;

import android.view.MotionEvent;
import android.view.View;

import com.selrevel.refactor.revenue.revenuedetails.RevenueDetailsActivity;

public final class SearchTouchListener implements View.OnTouchListener {
    public final RevenueDetailsActivity activity;

    public SearchTouchListener(RevenueDetailsActivity revenueDetailsActivity) {
        this.activity = revenueDetailsActivity;
    }

    @Override
    public final boolean onTouch(View view,
                                 MotionEvent motionEvent) {
        RevenueDetailsActivity activity = this.activity;
        // Only ACTION_DOWN triggers this, so a gesture clears focus once rather than on every move
        // event.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            if (activity.binding.searchField.isFocused()) {
                activity.binding.searchField.clearFocus();
                activity.hideKeyboard();
            }
        }
        // The event is never consumed, so the touched view still scrolls or clicks normally.
        return false;
    }
}
