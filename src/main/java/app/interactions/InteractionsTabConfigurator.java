/*
 * Names each interactions tab from the activity's Boolean flags: isViewsEmpty, isOwner, isVideo,
 * isLikesEmpty and isLovesEmpty. Checks run in a fixed order: a views tab, then a likes tab, then
 * loves or likes. Each flag must be set before it is read, or checkNotNull throws.
 */
package app.interactions;

import com.selrevel.R;
import com.selrevel.refactor.selrevel.interactions.InteractionsActivity;
import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.tabs.TabLayoutMediator;

public final class InteractionsTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final InteractionsActivity activity;

    public InteractionsTabConfigurator(InteractionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        InteractionsActivity interactionsActivity = this.activity;
        Intrinsics.checkNotNullParameter(interactionsActivity, "this$0");
        Intrinsics.checkNotNullParameter(tab, "tab");
        Boolean isViewsEmpty = interactionsActivity.isViewsEmpty;
        Intrinsics.checkNotNull(isViewsEmpty);
        String s;
        int resId;
        // Views tab: only position 0, and only when views exist and the owner is looking at a
        // video.
        if(!isViewsEmpty) {
            Boolean isOwner = interactionsActivity.isOwner;
            Intrinsics.checkNotNull(isOwner);
            // isOwner is read here only when views exist, and isVideo only for the owner.
            if(isOwner) {
                Boolean isVideo = interactionsActivity.isVideo;
                Intrinsics.checkNotNull(isVideo);
                if(isVideo && position == 0) {
                    resId = R.string.views_tag;
                    s = interactionsActivity.getString(resId);
                    tab.setText(s);
                    return;
                }
            }
        }
        Boolean isLikesEmpty = interactionsActivity.isLikesEmpty;
        Intrinsics.checkNotNull(isLikesEmpty);
        // Likes go at position 1 when a views tab precedes them, or at position 0 when there is
        // none.
        if(!isLikesEmpty) {
            if(position == 1) {
                Boolean viewsEmpty = interactionsActivity.isViewsEmpty;
                Intrinsics.checkNotNull(viewsEmpty);
                if(!viewsEmpty) {
                    s = interactionsActivity.getString(R.string.likes);
                    tab.setText(s);
                    return;
                }
            }
            if(position == 0) {
                Boolean viewsEmpty = interactionsActivity.isViewsEmpty;
                Intrinsics.checkNotNull(viewsEmpty);
                if(viewsEmpty) {
                    s = interactionsActivity.getString(R.string.likes);
                    tab.setText(s);
                    return;
                }
            }
        }
        // Any tab not matched above ends here: loves_tag for an owner with loves, otherwise likes.
        // For example, an owner with views, likes and loves on a video gets views, likes and loves
        // at positions 0, 1 and 2.
        Boolean isLovesEmpty = interactionsActivity.isLovesEmpty;
        Intrinsics.checkNotNull(isLovesEmpty);
        if(!isLovesEmpty) {
            Boolean isOwner = interactionsActivity.isOwner;
            Intrinsics.checkNotNull(isOwner);
            if(isOwner) {
                resId = R.string.loves_tag;
                s = interactionsActivity.getString(resId);
            }
            else {
                s = interactionsActivity.getString(R.string.likes);
            }
        }
        else {
            s = interactionsActivity.getString(R.string.likes);
        }
        tab.setText(s);
    }
}
