package ly.img.android.pesdk.ui.viewholder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;

import app.ui.panels.layout.FilterListAdapter;

import ly.img.android.pesdk.ui.panels.item.SpaceItem;

/**
 * An empty spacer in a horizontal list, as wide as its item's size in pixels.
 */
@Keep
public class SpaceFillViewHolder extends FilterListAdapter.ViewHolder<SpaceItem, Void> {

    @Keep
    public SpaceFillViewHolder(View view) {
        super(view);
    }

    @Override
    public void bindData(SpaceItem item) {
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        if (params != null) {
            params.width = item.getSizeInPixels();
            itemView.setLayoutParams(params);
        }
    }
}
