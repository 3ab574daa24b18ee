package app.plus.detail.listeners;

import androidx.lifecycle.Observer;

import com.selrevel.refactor.fanbaseplusdetail.view.GalreBexDetailActivity;

/**
 * Shows the post options sheet each time the observed value becomes true; the activity builds it.
 */
public final class ActionSheetObserver implements Observer<Boolean> {
    public final GalreBexDetailActivity activity;

    @Override
    public final void onChanged(Boolean show) {
        // Unboxing means a null value would throw. False is ignored.
        if (show) {
            activity.showActionSheet();
        }
    }

    public ActionSheetObserver(GalreBexDetailActivity activity) {
        this.activity = activity;
    }
}
