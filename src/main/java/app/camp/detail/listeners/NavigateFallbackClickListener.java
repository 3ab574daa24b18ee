/*
 * View click handler that builds an invite action from the fragment's camp id and hands it, with
 * the fragment's nav controller, to JsonParser.navigateIfPresent.
 */
package app.camp.detail.listeners;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.selrevel.refactor.ixnenor.camp.detail.CampDetailFragment;

import app.chat.listeners.JsonParser;

public final class NavigateFallbackClickListener implements View.OnClickListener {

    public final CampDetailFragment fragment;

    public NavigateFallbackClickListener(CampDetailFragment campDetailFragment) {
        this.fragment = campDetailFragment;
    }

    @Override
    public final void onClick(View it) {
        CampDetailFragment campDetailFragment = this.fragment;
        NavController findNavController = NavHostFragment.findNavController(campDetailFragment);
        // The camp id is read at click time, so the action follows the fragment's current
        // arguments.
        JsonParser.navigateIfPresent(findNavController, new ActionCampDetailFragmentToInviteFragment(campDetailFragment.getArgs().getCampId()));
    }
}
