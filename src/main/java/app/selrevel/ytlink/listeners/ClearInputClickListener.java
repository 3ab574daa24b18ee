/*
 * Click handler that resets the YouTube link screen's view model: the state goes back to initial,
 * and the link, title, description, thumbnail and media id are emptied.
 */
package app.selrevel.ytlink.listeners;

import android.view.View;

import com.selrevel.ui.fanbasepluscreation.ytlink.GalreBexYTLinkState;
import com.selrevel.ui.fanbasepluscreation.ytlink.YTLinkViewModel;
import com.selrevel.ui.fanbasepluscreation.ytlink.YoutubeLinkFragment;

public final class ClearInputClickListener implements View.OnClickListener {

    public final YoutubeLinkFragment fragment;

    public ClearInputClickListener(YoutubeLinkFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view) {
        // The state is reset first, then each text value is set to an empty string rather than to
        // null.
        YTLinkViewModel viewModel = fragment.getViewModel();
        viewModel.state.setValue(GalreBexYTLinkState.INITIAL_STATE);
        viewModel.link.setValue("");
        viewModel.title.setValue("");
        viewModel.description.setValue("");
        viewModel.thumbnail.setValue("");
        // mediaId is a plain field, so clearing it notifies no observer.
        viewModel.setMediaId("");
    }
}
