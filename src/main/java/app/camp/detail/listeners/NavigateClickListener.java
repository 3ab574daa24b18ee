/*
 * View click handler that sends the nav controller and an invite action carrying the fragment's
 * camp id to JsonParser.navigateIfPresent.
 */
package app.camp.detail.listeners;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.selrevel.refactor.ixnenor.camp.detail.CampDetailFragment;

import app.chat.listeners.JsonParser;

public final class NavigateClickListener implements View.OnClickListener {

    public final CampDetailFragment fragment;

    public NavigateClickListener(CampDetailFragment campDetailFragment) {
        this.fragment = campDetailFragment;
    }

    @Override
    public final void onClick(View it) {
        CampDetailFragment campDetailFragment = this.fragment;
        // NavHostFragment.findNavController throws if the fragment is not inside a navigation
        // host.
        NavController findNavController = NavHostFragment.findNavController(campDetailFragment);
        JsonParser.navigateIfPresent(findNavController, new ActionCampDetailFragmentToInviteFragment(campDetailFragment.getArgs().getCampId()));
    }
}
