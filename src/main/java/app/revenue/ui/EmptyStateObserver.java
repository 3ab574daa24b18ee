/*
 * Shows or hides the empty-state panel from an observed Boolean. When shown, it picks a title and
 * body pair according to whether the search field holds text, so the user sees why the list is
 * empty.
 */
package app.revenue.ui;

import android.content.res.Resources;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrevel.R;
import com.selrevel.refactor.revenue.revenuedetails.RevenueDetailsActivity;

import androidx.lifecycle.Observer;

import app.anim.ViewAnimations;

public final class EmptyStateObserver implements Observer {
    public final RevenueDetailsActivity activity;

    public EmptyStateObserver(RevenueDetailsActivity revenueDetailsActivity) {
        this.activity = revenueDetailsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        RevenueDetailsActivity activity = this.activity;
        // Unboxed in the next test, so the observed value must be a non-null Boolean.
        Boolean isEmpty = (Boolean) obj;
        if (isEmpty) {
            ConstraintLayout emptyState = activity.binding.emptyState;
            ViewAnimations.show(emptyState);
            CharSequence text = activity.binding.searchField.getText();
            TextView view;
            Resources resources;
            int textRes;
            // With no search text, an empty result comes from the filters alone, so the
            // filter-specific strings are used; any typed query, even one character, selects the
            // general empty title and content.
            if (text.length() == 0) {
                activity.binding.emptyTitle.setText(activity.getResources().getText(R.string.revenue_details_empty_filters_title));
                view = activity.binding.emptyContent;
                resources = activity.getResources();
                textRes = R.string.revenue_details_empty_filters;
            } else {
                activity.binding.emptyTitle.setText(activity.getResources().getText(R.string.revenue_details_empty_title));
                view = activity.binding.emptyContent;
                resources = activity.getResources();
                textRes = R.string.revenue_details_empty_content;
            }
            // The title is set inside each branch, while the body text waits for this single call,
            // which uses the view and string id chosen above.
            view.setText(resources.getText(textRes));
        } else {
            ConstraintLayout emptyState = activity.binding.emptyState;
            // Hiding leaves the old title and body text in place; they are rewritten the next time
            // the list becomes empty.
            ViewAnimations.hide(emptyState);
        }
    }
}
