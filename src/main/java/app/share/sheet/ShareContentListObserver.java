package app.share.sheet;

import a0.l.b.f;

import com.selrevel.refactor.common.sharecontent.ShareContentImp;

import java.util.List;

import r.u.g0;

/**
 * Stores the newly loaded share item list and marks the share content as loaded.
 */
public final class ShareContentListObserver implements g0 {
    public final ShareContentImp shareContentImp;

    public ShareContentListObserver(ShareContentImp shareContentImp) {
        super();
        this.shareContentImp = shareContentImp;
    }

    @Override
    public final void onChanged(Object obj) {
        ShareContentImp shareContentImp = this.shareContentImp;
        List list = (List) obj;
        f.i(shareContentImp, "this$0");
        f.h(list, "it");
        shareContentImp.items = list;
        shareContentImp.isLoaded = true;
        // Recent items are refreshed only when a share was waiting on this load. The flag is then
        // cleared so later list updates skip the refresh.
        if (shareContentImp.isSharing) {
            shareContentImp.refreshRecentItems();
            shareContentImp.isSharing = false;
            return;
        }
        shareContentImp.isLoaded = true;
    }
}
