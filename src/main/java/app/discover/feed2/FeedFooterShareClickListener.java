package app.discover.feed2;

import android.view.View;

import com.selrevel.refactor.common.sharecontent.ShareContentElementType;
import com.selrevel.refactor.model.data.api.dto.feed.FeedItemModel;
import com.selrevel.utils.customviews.CustomViewFeedFooter;

public final class FeedFooterShareClickListener implements View.OnClickListener {
    public final CustomViewFeedFooter footer;

    public FeedFooterShareClickListener(CustomViewFeedFooter customViewFeedFooter) {
        this.footer = customViewFeedFooter;
    }

    @Override
    public final void onClick(View view) {
        CustomViewFeedFooter footer = this.footer;
        FeedFooterInteractor interactor = footer.interactor;
        ShareContentElementType type = null;
        FeedItemModel item = footer.item;
        // The item id must be numeric. Integer.parseInt throws NumberFormatException otherwise,
        // before share() is reached.
        int id = Integer.parseInt(item.getId());
        FeedItemModel itemForType = footer.item;
        String itemType = itemForType.getType();
        // A null type becomes "" first, because switching on a null String throws
        // NullPointerException.
        String s = itemType == null ? "" : itemType;
        FeedItemModel itemForUrl = footer.item;
        String shareUrl = itemForUrl.getInteractions().getShareUrl();
        // An empty or unlisted type leaves type null, and share() is still called with null.
        switch (s) {
            case "misabex":
                // 24 marks the two null arguments as defaulted
                type = new ShareContentElementType.Misabex(id, -1, s, null, null, shareUrl, 24);
                break;
            case "plus":
                type = new ShareContentElementType.Plus(id, -1, s, shareUrl);
                break;
            case "post":
                type = new ShareContentElementType.Post(id, -1, s, shareUrl);
                break;
            case "story":
                type = new ShareContentElementType.Story(id, -1, s, shareUrl);
                break;
            case "livestream":
                type = new ShareContentElementType.Livestream(id, -1, s, shareUrl);
                break;
            default:
                break;
        }
        interactor.share(type);
    }
}
