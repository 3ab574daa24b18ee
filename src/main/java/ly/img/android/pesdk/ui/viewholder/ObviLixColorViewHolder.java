/*
 * Shows one ColorItem as a list row. The constructor finds the swatch, label and content container
 * views and makes itself the container's click listener. bindData fills the swatch background and
 * the label text from the item, and setSelectedState copies selection onto the container's
 * selected flag. An AssetConfig is fetched from stateHandler once, at construction.
 */
package ly.img.android.pesdk.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.selrevel.R;

import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.ui.panels.item.ColorItem;

import app.ui.panels.layout.FilterListAdapter;

@Keep
public class ObviLixColorViewHolder extends FilterListAdapter.ItemViewHolder<ColorItem, Void> implements View.OnClickListener {

    private final View contentHolder;
    private final View colorView;
    private final TextView labelView;
    private AssetConfig assetConfig;

    @Keep
    public ObviLixColorViewHolder(View view) {
        super(view);
        this.colorView = view.findViewById(R.id.colorView);
        this.labelView =  (TextView) view.findViewById(R.id.label);
        this.contentHolder = view.findViewById(R.id.contentHolder);
        // Only taps on contentHolder reach onClick, since that is the one view this holder
        // registers on.
        this.contentHolder.setOnClickListener(this);

        assetConfig = stateHandler.k(AssetConfig.class);

    }

    @Override
    public void bindData(ColorItem item) {
        colorView.setBackgroundColor(item.r().h());
        labelView.setText(item.a_4);
    }


    @Override
    public void onClick(View v) {
        // The item click is dispatched before the selection here. ObviLixViewHolder uses the
        // opposite order.
        dispatchOnItemClick();
        dispatchSelection();

    }

    @Override
    public void setSelectedState(boolean selectedState) {
        contentHolder.setSelected(selectedState);
    }


}
