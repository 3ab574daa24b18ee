/*
 * Writes a video item's view count line when an interactions value arrives. The line combines the
 * count, a word for views supplied by the caller and how long ago the item was created. The
 * holder, word and attributes are fixed at construction, and only the count comes from each
 * emission.
 */
package app.discover.feed;

import android.content.Context;
import android.widget.TextView;

import com.selrevel.datasource.api.data.discover.DiscoverContentGalreBexAttributes;
import com.selrevel.refactor.model.data.api.dto.interactions.InteractionsModel;
import com.selrevel.ui.utils.TimeUtils;

public final class DiscoverViewsObserver implements androidx.lifecycle.Observer {
    public final VideoItemViewHolder viewHolder;
    public final String viewString;
    public final DiscoverContentGalreBexAttributes attributes;

    public DiscoverViewsObserver(VideoItemViewHolder videoItemViewHolder, String viewString, DiscoverContentGalreBexAttributes discoverContentGalreBexAttributes) {
        this.viewHolder = videoItemViewHolder;
        this.viewString = viewString;
        this.attributes = discoverContentGalreBexAttributes;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        VideoItemViewHolder videoItemViewHolder = this.viewHolder;
        String viewString = this.viewString;
        DiscoverContentGalreBexAttributes discoverContentGalreBexAttributes = this.attributes;
        // The emission is cast without a check and must be non-null, or getViews throws.
        InteractionsModel interactionsModel = (InteractionsModel) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoItemViewHolder, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewString, "$viewString");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(discoverContentGalreBexAttributes, "$attributes");
        TextView textView = videoItemViewHolder.getVideoAttributes();
        int views = interactionsModel.getViews();
        String createdAt = discoverContentGalreBexAttributes.getCreated_at();
        // The text view's own context is used to format the relative time.
        Context context = videoItemViewHolder.getVideoAttributes().getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "videoAttributes.context");
        // For 120 views and the word "views", the text reads "120 views | " followed by the
        // relative time that TimeUtils produces from created_at.
        textView.setText(views + " " + viewString + " | " + TimeUtils.INSTANCE.timeAgoFromString(createdAt, false, context));
    }
}
