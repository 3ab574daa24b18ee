package app.plus.detail.listeners;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.selrevel.refactor.fanbaseplusdetail.view.GalreBexDetailActivity;

/**
 * Flips the boolean held in toggleLiveData on each click.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final GalreBexDetailActivity activity;

    @Override
    public final void onClick(View view) {
        // The player controls' flag must already hold a value; a null one cannot be flipped and
        // throws.
        MutableLiveData<Boolean> controlsShown = activity.getViewModel().isLoadingEnabled();
        controlsShown.setValue(!controlsShown.getValue());
    }

    public ToggleClickListener(GalreBexDetailActivity activity) {
        this.activity = activity;
    }
}
