/*
 * View click handler that asks the camp detail fragment to load the camp rules for display.
 */
package app.camp.detail.listeners;

import android.view.View;

import com.selrevel.refactor.ixnenor.camp.detail.CampDetailFragment;

public final class CampDetailViewClickListener implements View.OnClickListener {

    public final CampDetailFragment fragment;

    public CampDetailViewClickListener(CampDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The state observer attaches this listener to backImage on each successful camp load.
        fragment.loadRulesToDisplay();
    }
}
