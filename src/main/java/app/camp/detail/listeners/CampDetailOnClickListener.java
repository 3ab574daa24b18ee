/*
 * View click handler that forwards any click to the camp detail fragment's leave-camp dialog.
 */
package app.camp.detail.listeners;

import android.view.View;

import com.selrevel.refactor.ixnenor.camp.detail.CampDetailFragment;

public final class CampDetailOnClickListener implements View.OnClickListener {

    public final CampDetailFragment fragment;

    public CampDetailOnClickListener(CampDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Ignores which view was clicked, so one instance can serve several views.
        fragment.showLeaveCampDialog();
    }
}
