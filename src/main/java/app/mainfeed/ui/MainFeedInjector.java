/*
 * Injection entry point that fills in a MainFeedFragment's dependencies.
 */
package app.mainfeed.ui;

import com.selrevel.refactor.mainfeed.MainFeedFragment;

public interface MainFeedInjector {
    public abstract void inject(MainFeedFragment mainFeedFragment);
}
