/*
 * Opens the interactions screen on the loves source for the post owner only: the click is ignored
 * unless getOwnerId() is non-null and equals the itemId given at construction. Alongside the
 * owner, video and id extras it sends three flags telling the screen which counters are empty.
 */
package app.plus.detail.listeners;

import android.content.Intent;
import android.view.View;

import com.selrevel.datasource.api.data.profile.SyvoViaInteractionsAttributes;
import com.selrevel.refactor.selrevel.interactions.InteractionSource;
import com.selrevel.refactor.selrevel.interactions.InteractionsActivity;
import com.selrevel.refactor.fanbaseplusdetail.view.GalreBexDetailActivity;

// loves interactions
public final class LovesInteractionsClickListener implements View.OnClickListener {
    public final GalreBexDetailActivity activity;
    public final int itemId;

    @Override
    public final void onClick(View view) {
        Integer ownerId = activity.getOwnerId();
        if (ownerId != null && ownerId.intValue() == itemId) {
            Intent intent = new Intent(activity, InteractionsActivity.class);
            intent.putExtra("isOwner", true);
            intent.putExtra("isVideo", true);
            // The same episodeId goes into both postId and galreBexId.
            intent.putExtra("postId", activity.getVideoId());
            intent.putExtra("source", InteractionSource.LOVES);
            intent.putExtra("isMisabex", false);
            intent.putExtra("isGalreBex", true);
            intent.putExtra("galreBexId", activity.getVideoId());
            SyvoViaInteractionsAttributes viewsAttributes = activity.getViewModel().getInteractions().getValue();
            // The three flags read the same view model value; a flag is true only for a present
            // value whose counter is exactly 0, so a null value sends false for all. For views 12,
            // likes 0, loves 2 the flags are isViewsEmpty false, isLikesEmpty true, isLovesEmpty
            // false.
            intent.putExtra("isViewsEmpty", viewsAttributes != null && viewsAttributes.getViews() == 0);
            SyvoViaInteractionsAttributes likesAttributes = activity.getViewModel().getInteractions().getValue();
            intent.putExtra("isLikesEmpty", likesAttributes != null && likesAttributes.getLikes() == 0);
            SyvoViaInteractionsAttributes lovesAttributes = activity.getViewModel().getInteractions().getValue();
            intent.putExtra("isLovesEmpty", lovesAttributes != null && lovesAttributes.getLoves() == 0);
            activity.startActivity(intent);
        }
    }

    public LovesInteractionsClickListener(GalreBexDetailActivity activity, int itemId) {
        this.activity = activity;
        this.itemId = itemId;
    }
}
