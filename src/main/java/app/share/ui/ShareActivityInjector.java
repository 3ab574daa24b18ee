/*
 * Declares one inject method taking a ShareActivity, for a component to implement.
 */
package app.share.ui;

import com.selrevel.refactor.selrevel.share.ShareActivity;

public interface ShareActivityInjector {
    void inject(ShareActivity shareActivity);
}
