/*
 * Declares one inject method taking a ShareContentActivity; ShareContentActivityInjector calls it
 * through a cast.
 */
package app.share.ui;

import com.selrevel.refactor.selrevel.share.ShareContentActivity;

public interface ShareContentActivityInjectorComponent {
    void inject(ShareContentActivity shareContentActivity);
}
