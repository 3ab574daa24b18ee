package app.mainfeed.ui;

import android.view.View;

import com.selrevel.refactor.mainfeed.MainFeedFragment;

/**
 * Every click reloads the feed through the view model, without the loader.
 */
public final class MainFeedRefreshClickListener implements View.OnClickListener {
    public final MainFeedFragment fragment;

    public MainFeedRefreshClickListener(MainFeedFragment mainFeedFragment) {
        this.fragment = mainFeedFragment;
    }

    @Override
    public final void onClick(View view) {
        MainFeedFragment fragment = this.fragment;
        fragment.getMainFeedViewModel().reloadFeed(false);
    }
}
