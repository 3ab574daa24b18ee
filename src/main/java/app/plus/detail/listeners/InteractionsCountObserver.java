/*
 * Fills the comment and view counters on the detail screen whenever interaction counts change.
 * Comments come from the value delivered to onChanged, while views are read from the view model's
 * current interactions value; each count gets a singular or plural label from string resources.
 */
package app.plus.detail.listeners;

import android.content.res.Resources;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.selrevel.R;
import com.selrevel.datasource.api.data.profile.SyvoViaInteractionsAttributes;
import com.selrevel.refactor.fanbaseplusdetail.view.GalreBexDetailActivity;

import java.util.Locale;
import java.util.Objects;

public final class InteractionsCountObserver implements Observer<SyvoViaInteractionsAttributes> {
    public final GalreBexDetailActivity activity;

    @Override
    public final void onChanged(SyvoViaInteractionsAttributes attributes) {
        // comments
        String comment = activity.getResources().getString(R.string.fb_plus_comment);
        String comments = activity.getResources().getString(R.string.fb_plus_comments);
        // Any count other than 1 takes the plural resource, so 0 and 5 both get the plural label
        // and only 1 gets the singular.
        String commentCounter = attributes.getComments() != 1 ? comments : comment;

        TextView commentsText = activity.getBinding().fbplusCommments;
        commentsText.setText(attributes.getComments() + " " + commentCounter.toLowerCase(Locale.ROOT));

        // views
        SyvoViaInteractionsAttributes current = activity.getViewModel().getInteractions().getValue();
        // With no current value or no formatted views, the counter falls back to the integer 0,
        // which prints as "0" followed by the plural label.
        Object viewsCounter = current != null ? current.getViewsFormatted() : null;
        if (viewsCounter == null) {
            viewsCounter = 0;
        }

        Resources resources = activity.getResources();
        // Comparing the counter's text with "1" picks the singular only when the counter reads
        // exactly 1.
        String viewText = Objects.equals(String.valueOf(viewsCounter), "1")
                ? resources.getString(R.string.fb_plus_view)
                : resources.getString(R.string.fb_plus_views);

        TextView viewsText = activity.getBinding().fbplusViews;
        viewsText.setText(String.valueOf(viewsCounter) + " " + viewText.toLowerCase());
    }

    public InteractionsCountObserver(GalreBexDetailActivity activity) {
        this.activity = activity;
    }
}
