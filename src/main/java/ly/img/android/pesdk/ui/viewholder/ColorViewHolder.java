/*
 * Binds a color item to a swatch: the bound item's color becomes the background of the colorView
 * child. A tap on the row marks the item selected and then reports the click through the adapter's
 * view holder base.
 */
package ly.img.android.pesdk.ui.viewholder;

import android.view.View;

import androidx.annotation.Keep;

import com.selrevel.R;

import app.ui.panels.layout.FilterListAdapter;

import ly.img.android.pesdk.ui.panels.item.ColorItem;

/**
 * A palette swatch: R.id.colorView is filled with the item's color.
 */
@Keep
public class ColorViewHolder extends FilterListAdapter.ViewHolder<ColorItem, Void> implements View.OnClickListener {

    public final View colorView;

    @Keep
    public ColorViewHolder(View view) {
        super(view);
        this.colorView = view.findViewById(R.id.colorView);
        // The whole row, not just the swatch, receives taps.
        view.setOnClickListener(this);
    }

    @Override
    public void bindData(ColorItem item) {
        // The item returns a color object whose own getColor() yields the packed int that
        // setBackgroundColor takes.
        colorView.setBackgroundColor(item.getColor().getColor());
    }

    @Override
    public void onClick(View v) {
        dispatchSelection();
        dispatchOnItemClick();
    }
}
