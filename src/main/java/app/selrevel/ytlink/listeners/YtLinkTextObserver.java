/*
 * Validates each URL text change through the view model: valid links are marked valid and sent for
 * backend checking, and invalid ones are classed as short or generic.
 */
package app.selrevel.ytlink.listeners;

import androidx.lifecycle.Observer;

import com.selrevel.ui.fanbasepluscreation.ytlink.GalreBexYTLinkValidStatus;
import com.selrevel.ui.fanbasepluscreation.ytlink.YTLinkViewModel;

public final class YtLinkTextObserver implements Observer<String> {

    public final YTLinkViewModel viewModel;

    public YtLinkTextObserver(YTLinkViewModel viewModel) {
        this.viewModel = viewModel;
    }
    @Override
    public final void onChanged(String url) {
        if(viewModel.isValidLink(url)) {
            viewModel.validStatus.setValue(GalreBexYTLinkValidStatus.VALID);
            // postValue sets the fetching flag asynchronously on the main thread, while the status
            // above is set at once.
            viewModel.isFetchingData.postValue(true);
            viewModel.validateYoutubeDataWithBE(url);

        } else {
            // Any URL containing "short", such as one with a shorts path, counts as a short video.
            boolean isShort = url.contains("short");
            viewModel.validStatus.setValue(isShort ? GalreBexYTLinkValidStatus.IS_SHORT_VIDEO : GalreBexYTLinkValidStatus.GENERIC_INVALID);
        }

    }
}
