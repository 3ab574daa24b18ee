/*
 * Builds a share descriptor from the footer's current item and hands it to the interactor's
 * onShareRequested. The item's id, type and share URL are read at click time. The type string
 * picks which ShareContentElementType subclass is created, and every branch passes -1 as the
 * second argument.
 */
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
        FeedItemActionListener interactor = footer.interactor;
        ShareContentElementType type = null;
        FeedItemModel item = footer.item;
        // The item id must be numeric. Integer.parseInt throws NumberFormatException otherwise,
        // before onShareRequested() is reached.
        int id = Integer.parseInt(item.getId());
        FeedItemModel itemForType = footer.item;
        String itemType = itemForType.getType();
        // Normalizing null to an empty string lets the switch below run, because switching on a
        // null String throws NullPointerException.
        String s = itemType == null ? "" : itemType;
        FeedItemModel itemForUrl = footer.item;
        // getInteractions() is dereferenced without a check, so the item must carry an
        // interactions object or this line throws.
        String shareUrl = itemForUrl.getInteractions().getShareUrl();
        // An empty or unlisted type leaves type null, and onShareRequested() is still called with null.
        switch (s) {
            case "misabex":
                // The misabex variant takes two more arguments than the others, and both are given
                // null here.
                type = new ShareContentElementType.Misabex(id, -1, s, null, null, shareUrl);
                break;
            case "plus":
                type = new ShareContentElementType.FbPlus(id, -1, s, shareUrl);
                break;
            case "post":
                type = new ShareContentElementType.Post(id, -1, s, shareUrl);
                break;
            case "story":
                // The type string is forwarded unchanged. For example, an item with id "42" and
                // type "story" yields Story(42, -1, "story", shareUrl).
                type = new ShareContentElementType.Story(id, -1, s, shareUrl);
                break;
            case "livestream":
                type = new ShareContentElementType.LiveStream(id, -1, s, shareUrl);
                break;
            default:
                break;
        }
        interactor.onShareRequested(type);
    }
}
