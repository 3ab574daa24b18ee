/*
 * Observes interaction updates for a video item and rewrites its attributes line with the view
 * count and the item's age. The creation time comes from the attributes captured at construction.
 * The count comes from each emitted InteractionsModel.
 */
package app.discover.feed2;

import android.content.Context;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.selrevel.R;
import com.selrevel.datasource.api.data.discover.DiscoverContentGalreBexAttributes;
import com.selrevel.refactor.model.data.api.dto.interactions.InteractionsModel;
import com.selrevel.ui.utils.TimeUtils;

public final class ViewsCountObserver implements Observer {
    public final VideoItemViewHolder holder;
    public final DiscoverContentGalreBexAttributes attributes;

    public ViewsCountObserver(VideoItemViewHolder videoItemViewHolder, DiscoverContentGalreBexAttributes discoverContentGalreBexAttributes) {
        this.holder = videoItemViewHolder;
        this.attributes = discoverContentGalreBexAttributes;
    }

    @Override
    public final void onChanged(Object value) {
        InteractionsModel model = (InteractionsModel) value;
        // A null emission is ignored, which leaves the previously shown text in place.
        if (model != null) {
            String viewsTag = holder.getUserImageView().getContext().getResources().getString(R.string.views_tag);
            TextView videoAttributes = holder.getAttributesView();
            int views = model.getViews();
            String createdAt = attributes.getCreated_at();
            Context context = holder.getAttributesView().getContext();
            // If views_tag were "views", 42 views would produce "42 views | " followed by
            // TimeUtils' relative time for createdAt, called with false as its second argument.
            videoAttributes.setText(views + " " + viewsTag + " | " + TimeUtils.INSTANCE.timeAgoFromString(createdAt, false, context));
        }
    }
}
