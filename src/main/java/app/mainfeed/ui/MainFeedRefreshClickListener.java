package app.mainfeed.ui;

import android.view.View;

import com.selrevel.refactor.mainfeed.MainFeedFragment;

/**
 * Every click calls fragment.refreshFeed with the flag fixed at false.
 */
public final class MainFeedRefreshClickListener implements View.OnClickListener {
    public final MainFeedFragment fragment;

    public MainFeedRefreshClickListener(MainFeedFragment mainFeedFragment) {
        this.fragment = mainFeedFragment;
    }

    @Override
    public final void onClick(View view) {
        MainFeedFragment fragment = this.fragment;
        fragment.refreshFeed(false);
    }
}
