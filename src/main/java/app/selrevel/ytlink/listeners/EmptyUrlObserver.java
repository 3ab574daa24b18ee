/*
 * Observer of URL text that turns the view model's publish flag off when a non-empty URL arrives
 * while publishing is enabled.
 */
package app.selrevel.ytlink.listeners;

import androidx.lifecycle.Observer;

import com.selrevel.ui.fanbasepluscreation.ytlink.YTLinkViewModel;

public final class EmptyUrlObserver implements Observer<String> {

    public final YTLinkViewModel viewModel;

    public EmptyUrlObserver(YTLinkViewModel viewModel) {
        this.viewModel = viewModel;
    }
    @Override
    public final void onChanged(String url) {
        // Acts only when the flag is exactly TRUE, so false or null skip it; with TRUE, "abc" sets
        // the flag false and "" keeps it true.
        if(Boolean.TRUE.equals(viewModel.isPublishEnabled.getValue())) {
            boolean isEmpty = url == null || url.length() == 0;
            if(isEmpty) return;
            viewModel.isPublishEnabled.setValue(false);
        }
    }
}
