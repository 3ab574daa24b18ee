/*
 * Contract through which the share flow reports a chosen user activity item.
 */
package app.share.ui;

import com.selrevel.refactor.selrevel.share.ShareContentUserActivity;

public interface ShareContentCallback {
    void onUserActivity(ShareContentUserActivity shareContentUserActivity);
}
