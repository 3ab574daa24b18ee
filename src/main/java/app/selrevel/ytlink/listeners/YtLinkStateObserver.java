/*
 * Drives the YouTube link screen from its state. The initial state hides the preview and
 * exclusivity note and shows the make-sure hint. A generic error opens an alert dialog, and a
 * publish success moves to the episodes screen.
 */
package app.selrevel.ytlink.listeners;

import androidx.lifecycle.Observer;

import com.selrevel.R;
import com.selrevel.refactor.episodes.EpisodesActivity;
import com.selrevel.ui.fanbasepluscreation.ytlink.GalreBexYTLinkState;
import com.selrevel.ui.fanbasepluscreation.ytlink.YoutubeLinkFragment;
import com.selrevel.utils.CustomDialog;

import app.anim.ViewAnimations;

public final class YtLinkStateObserver implements Observer<GalreBexYTLinkState> {

    public final YoutubeLinkFragment fragment;

    public YtLinkStateObserver(YoutubeLinkFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onChanged(GalreBexYTLinkState galreBexYTLinkState) {
        if (galreBexYTLinkState == GalreBexYTLinkState.INITIAL_STATE) {
            ViewAnimations.hide(fragment.binding.ytPreviewContainer);
            ViewAnimations.hide(fragment.binding.youtubeAsExclusiveText);
            ViewAnimations.show(fragment.binding.ytMakeSureText);
        } else if (galreBexYTLinkState == GalreBexYTLinkState.GENERIC_ERROR) {
            // The dialog gets its title, message and OK label from resources, an empty second
            // label and null for the last two arguments, and is shown through the child fragment
            // manager with no tag.
            new CustomDialog(
                    fragment.getString(R.string.link_failed),
                    fragment.getString(R.string.url_not_valid),
                    fragment.getString(R.string.selrevel_ok),
                    "",
                    null,
                    null).show(fragment.getChildFragmentManager(), null);
        } else if (galreBexYTLinkState == GalreBexYTLinkState.PUBLISH_SUCCESS) {
            // The activity is finished after starting the episodes screen, so back navigation does
            // not return to this form.
            fragment.startActivity(EpisodesActivity.Companion.createIntent(fragment.requireActivity()));
            fragment.requireActivity().finish();
        } else {
            // Any other state, including none, shows the video preview
            ViewAnimations.show(fragment.binding.ytPreviewContainer);
            ViewAnimations.show(fragment.binding.youtubeAsExclusiveText);
            ViewAnimations.hide(fragment.binding.ytMakeSureText);
        }

    }
}
