/*
 * Maps a link validity status to the fragment's error text: hidden for a valid link, shown with a
 * short-video message or a generic invalid message otherwise.
 */
package app.selrevel.ytlink.listeners;

import androidx.lifecycle.Observer;

import com.selrevel.R;
import com.selrevel.ui.fanbasepluscreation.ytlink.GalreBexYTLinkValidStatus;
import com.selrevel.ui.fanbasepluscreation.ytlink.YoutubeLinkFragment;

import app.anim.ViewAnimations;

public final class ValidStatusObserver implements Observer<GalreBexYTLinkValidStatus> {

    public final YoutubeLinkFragment fragment;

    public ValidStatusObserver(YoutubeLinkFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onChanged(GalreBexYTLinkValidStatus status) {
        // A null status leaves the error text as it is.
        if (status == null) {
            return;
        }
        // A status not listed in this switch also leaves the view untouched.
        switch (status) {
            case VALID:
                ViewAnimations.hide(fragment.binding.ytLinkErrorText);
                break;
            case IS_SHORT_VIDEO:
                // The view is shown first and then given its message, and both invalid cases reuse
                // the same text view.
                ViewAnimations.show(fragment.binding.ytLinkErrorText);
                fragment.binding.ytLinkErrorText.setText(fragment.getString(R.string.url_not_valid_yt_short));
                break;
            case GENERIC_INVALID:
                ViewAnimations.show(fragment.binding.ytLinkErrorText);
                fragment.binding.ytLinkErrorText.setText(fragment.getString(R.string.url_not_valid_generic));
                break;
        }

    }
}
